/*
 * Base activity for the app's screens, holding the shared toolbar, progress HUD, preferences, ad
 * banners and dialog helpers. A subclass calls setContentView, then setupBase, which looks up the
 * toolbar views and creates appPrefs and the HUD. Only after that can loadBanner run, since it
 * reads appPrefs and adds views to adContainer. showDialog records the dialog it shows so that
 * onStop can dismiss it.
 */
package com.app.cutebabywallpaper.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.app.cutebabywallpaper.R;
import com.app.cutebabywallpaper.progress.ProgressHud;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.common.AppPrefs;

public class BaseActivity extends AppCompatActivity {
    ProgressHud progressHud;
    /**
     * Holds only the most recently shown dialog, because each showDialog call overwrites it, so
     * onStop dismisses just that one.
     */
    private AlertDialog alertDialog;
    Activity activity;
    Toolbar toolbar;
    TextView headerText;
    ImageView menuIcon;
    ImageView downloadedIcon;
    AppPrefs appPrefs;
    AdView adView;
    /**
     * Never assigned in this class; a subclass must point it at a container in its layout before
     * loadBanner, which adds banner views to it.
     */
    LinearLayout adContainer;
    com.google.android.gms.ads.AdView bannerAdView;
    String phpPath = "/ctbw.php";

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps a showing dialog from outliving the activity's window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp, which the adaptive size call expects. For
        // example, 1080 px at density 2.75 gives 392.7, truncated by the cast to 392.
        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void loadBanner() {
        // Any value other than "f" takes the Google path, which itself falls back to the Facebook
        // banner if loading fails.
        if (appPrefs.getBType().equals("f")) {
            loadFacebookBanner();
        } else {
            loadGoogleBanner();
        }
    }

    public void loadFacebookBanner() {
        // Uses the stored Facebook id with a fixed 50dp-high banner, and each call adds a new view
        // to adContainer.
        adView = new AdView(this, appPrefs.getFbId(), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    public void loadGoogleBanner() {
        // Initialization is started without waiting for its callback, and the banner request below
        // goes out right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdUnitId(appPrefs.getGbId());
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // fall back to the Facebook banner when the Google banner fails
                loadFacebookBanner();
                super.onAdFailedToLoad(error);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        adContainer.addView(bannerAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad size is set before loadAd, using the anchored adaptive size from getAdSize.
        bannerAdView.setAdSize(getAdSize());
        bannerAdView.loadAd(adRequest);
    }

    public String getVersionName() {
        // Stays empty if the package lookup throws.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * @param activity is assigned to {@link #activity} and Toolbar is created with required settings
     */
    public void setupBase(Activity activity) {
        // Must run after setContentView, since the toolbar and its children are looked up in the
        // inflated layout. The other methods here read the appPrefs created in this method.
        this.activity = activity;
        appPrefs = new AppPrefs(activity);

        /* toolbar settings */
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the action bar title after setSupportActionBar, leaving headerText to carry the
        // visible title.
        toolbar.setTitle("");
        headerText = toolbar.findViewById(R.id.tv_headerText);
        menuIcon = toolbar.findViewById(R.id.iv_menu);
        downloadedIcon = toolbar.findViewById(R.id.iv_downloaded);

        progressHud = ProgressHud.create(activity)
                .setStyle(ProgressHud.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);

        progressHud.setCancellable(false);
    }

    /**
     * @param permission    permission to be requested
     * @param rationale     rationale for the request
     * @param requestCode   request-code for permission when initially requested or rationale accepted
     */
    protected void requestPermissionWithRationale(final String permission, final String rationale,
                                                  final int requestCode) {
        // When a rationale is due, the request waits for the user's OK, and Cancel has no
        // listener, so nothing is requested. Otherwise the permission is requested at once with
        // the same requestCode.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Shows an alert dialog with the given messages and buttons
     *
     * @param title           title of the DialogBox
     * @param msg             message to be displayed in the DialogBox
     * @param positiveListener listener for positive button
     * @param positiveString  label to be replaced for positive button
     * @param negativeListener listener for negative button
     * @param negativeString  label to be replaced for negative button
     */
    protected void showDialog(String title, String msg, DialogInterface.OnClickListener positiveListener,
                              String positiveString, DialogInterface.OnClickListener negativeListener,
                              String negativeString) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(positiveString, positiveListener);
        builder.setNegativeButton(negativeString, negativeListener);
        // show() both builds and displays the dialog, and keeping the result lets onStop dismiss
        // it.
        alertDialog = builder.show();
    }
}
