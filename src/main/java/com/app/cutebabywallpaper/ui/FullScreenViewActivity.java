/*
 * Shows the images passed in the launching intent as a swipeable full-screen pager, with a
 * floating action menu to download, set as wallpaper, share or delete the current image. The
 * intent extras "position", "from" and "array" give the start page, which buttons appear, and the
 * list itself. Download, wallpaper and share first try to show an interstitial ad from one of two
 * networks, picked by a preference; the ads are loaded in onCreate. A one-second lock ignores
 * repeat taps. Removing a page sets the refresh preference, which onResume checks before
 * rebuilding the pager.
 */
package com.app.cutebabywallpaper.ui;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import adapters.FullScreenImageAdapter;

import com.app.cutebabywallpaper.R;
import com.app.cutebabywallpaper.progress.ProgressHud;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


import download.AndroidDownload;
import download.DownloadListener;
import download.FileType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import models.ImageItem;

import app.common.AppUtils;
import utils.BitmapUtils;

/**
 * Uses activity, appPrefs, toolbar, headerText, progressHud and adContainer from BaseActivity,
 * which setupBase prepares in onCreate before any of them are read here.
 */
public class FullScreenViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds a loaded interstitial; set only when a load succeeds, and cleared when a load fails or
     * a shown ad is dismissed.
     */
    InterstitialAd googleInterstitial;
    /**
     * Index of the page an action works on; onCreate seeds it from the intent, and onClick and
     * onResume refresh it from the pager.
     */
    int position;
    /**
     * Page count in the header text "n out of totalCount"; recounted after each removal.
     */
    int totalCount = 0;
    /**
     * True for about one second after a handled tap, while onClick ignores further taps.
     */
    boolean clickLocked = false;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    FullScreenImageAdapter adapter;
    ArrayList<ImageItem> images;
    ViewPager viewPager;
    FloatingActionMenu fabMenu;
    FloatingActionButton fabDownload, fabSetWallpaper, fabShare, fabDelete;
    /**
     * Value of the "from" extra, or empty; updateFabVisibility uses it to choose which action
     * buttons show.
     */
    String fromScreen;

    private void deleteCurrentImage() {
        if (images.size() > 0) {
            String targetPath = images.get(viewPager.getCurrentItem()).getFullUrl().replace("file://", "");
            File file = new File(targetPath);
            File canonicalFile;

            // if the plain delete left the file, retry through its canonical path and app storage
            file.delete();
            try {
                if (file.exists()) {
                    // The canonical path resolves symbolic links and relative segments, so this
                    // second delete targets the real file.
                    canonicalFile = file.getCanonicalFile();
                    canonicalFile.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (file.exists() && getFilesDir().equals(file.getParentFile())) {
                    // Context.deleteFile looks only in the app's private files directory, matching
                    // by bare file name, so it is tried only for a file that lies there.
                    getApplicationContext().deleteFile(file.getName());
                }
            }

            // The item is dropped from the pager only once its file is gone.
            if (!file.exists()) {
                removeCurrentItem();
            }

        } else {
            finishWithTransition();
        }
    }

    /**
     * Sends a media-scan broadcast for the file so gallery apps list the new image.
     */
    private void scanFile(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Needs WRITE_EXTERNAL_STORAGE. Without it, asks with request code 102, and
     * onRequestPermissionsResult calls this method again once the permission is granted.
     */
    private void downloadCurrent() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , getString(R.string.permission_write_storage_rationale)
                    , 102);
        } else {
            try {
                String url = images.get(position).getFullUrl();
                // Only spaces are encoded, so "my pic.jpg" becomes "my%20pic.jpg"; all other
                // characters pass unchanged.
                url = url.replace(" ", "%20");
                downloadImage(url);
            } catch (Exception ex) {
                // Any failure, such as a position outside the list, is shown as a toast rather
                // than ending the app.
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Wraps the current page's local file in a content URI under the app's FileProvider authority,
     * so the chosen app can read it. getUriForFile throws if the file lies outside the paths the
     * provider is set up for.
     */
    private void shareCurrent() {
        Uri contentUri = FileProvider.getUriForFile(
                activity,
                activity.getResources().getString(R.string.file_provider_authorities),
                new File(images.get(viewPager.getCurrentItem()).getFullUrl().replace("file://", "")));
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(i, "Share via"));
    }

    /**
     * Drops the current page and rebuilds the pager. It sets the refresh preference that onResume
     * reads.
     */
    private void removeCurrentItem() {
        appPrefs.setRefresh(true);
        int currentPosition = viewPager.getCurrentItem();
        images.remove(currentPosition);

        if (images.size() <= 0) {
            finishWithTransition();
        }

        adapter.notifyDataSetChanged();
        // Setting the adapter again rebuilds every page view from the shortened list.
        viewPager.setAdapter(adapter);

        // if the removed item was the last one, move focus to the new last item
        if (currentPosition >= images.size()) {
            // For example, removing index 4 from 5 items leaves 4, so 4 >= 4 and focus moves to
            // index 3.
            viewPager.setCurrentItem(currentPosition - 1);
        } else {
            // Otherwise the same index now shows the item that followed the removed one.
            viewPager.setCurrentItem(currentPosition);
        }

        totalCount = images.size();

        // The header is 1-based: index 2 with 6 items left shows "3 out of 6".
        headerText.setText(((viewPager.getCurrentItem() + 1) + " out of " + (totalCount)));
    }

    // custom transition animations instead of default animations
    public void finishWithTransition() {
        finish();

        // Must come right after finish() to replace the default exit animation.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Shows a spinner that can't be cancelled, then saves the URL through AndroidDownload. The
     * listener dismisses the spinner on completion or failure and shows a dialog either way.
     */
    public void downloadImage(String imgUrl) {
        progressHud = ProgressHud.create(activity)
                .setStyle(ProgressHud.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        progressHud.setCancellable(false);
        progressHud.show();

        // Fourteen digits: year, month, day, 24-hour hour, minute and second, with US-locale
        // digits.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        AndroidDownload downloadTask = new AndroidDownload(this, imgUrl, fileName);
        downloadTask.setFileType(FileType.IMAGE).start(new DownloadListener() {
            @Override
            public void onStarted(String message) {

            }

            @Override
            public void onCompleted(String savedPath) {
                // The scan runs before the user is told, so the saved file can be found in gallery
                // apps.
                scanFile(savedPath);

                progressHud.dismiss();

                AppUtils.showDialog(activity, "Download is completed", getResources().getString(R.string.app_name));
            }

            @Override
            public void onProgress(String message) {

            }

            @Override
            public void onFailed(String path) {

                progressHud.dismiss();

                AppUtils.showDialog(activity, "Download is Failed", getResources().getString(R.string.app_name));
            }
        });
    }

    public void loadAds() {
        // A preference value of exactly "g" picks the Google interstitial; any other value picks
        // the com.facebook.ads one.
        if (appPrefs.getIType().equals("g")) {
            loadGoogleAd();
        } else {
            loadFacebookAd();
        }

        // The banner is loaded whichever interstitial network is chosen.
        loadBanner();
    }

    /**
     * Shows only an ad that has finished loading; if none is ready, the calling action goes on
     * without one. It checks the same preference as loadAds, so it shows from the network that was
     * loaded.
     */
    public void showInterstitialAd() {
        if (appPrefs.getIType().equals("g")) {
            if (googleInterstitial != null) {
                googleInterstitial.show(activity);
            }
        } else {
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            }
        }
    }

    /**
     * Creates the interstitial with the placement id from preferences and starts an asynchronous
     * load. The listener ignores every event, so showInterstitialAd checks readiness through
     * isAdLoaded.
     */
    public void loadFacebookAd() {

        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, appPrefs.getFiId());
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}
            @Override
            public void onInterstitialDismissed(Ad ad) {}
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {}
            @Override
            public void onAdLoaded(Ad ad) {}
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        };

        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Initializes the Mobile Ads SDK and requests one interstitial with the id from preferences.
     * The result arrives later in the callback, so googleInterstitial stays null until the load
     * succeeds.
     */
    public void loadGoogleAd() {
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {

                    }
                });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                appPrefs.getGiId(),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        googleInterstitial = interstitialAd;
                        googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {}

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {}

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // A dismissed interstitial can't be shown again, so the reference
                                // is dropped and later calls to showInterstitialAd skip it.
                                googleInterstitial = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        googleInterstitial = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; finishWithTransition then adds the
        // custom exit animation.
        super.onBackPressed();

        finishWithTransition();
    }

    @Override
    public void onClick(View view) {
        // Read from the pager on every tap, even an ignored one, because swiping doesn't change
        // this field; downloadCurrent and the wallpaper path read it.
        position = viewPager.getCurrentItem();

        // The lock is taken whichever button was tapped and released by the timer below, so two
        // fast taps can't start two downloads or wallpaper jobs.
        if (!clickLocked) {
            clickLocked = true;

            switch (view.getId()) {
                case R.id.fab_dwn:
                    fabMenu.close(true);
                    showInterstitialAd();
                    downloadCurrent();
                    break;

                case R.id.fab_st:
                    fabMenu.close(true);
                    showInterstitialAd();

                    // set wallpaper
                    progressHud.show();
                    // Glide decodes the full image to a Bitmap off the main thread and calls
                    // onResourceReady back on the main thread.
                    Glide.with(this).asBitmap().load(images.get(position).getFullUrl()).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                                DisplayMetrics metrics = new DisplayMetrics();
                                ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                                        .getDefaultDisplay().getMetrics(metrics);
                                int screenWidth = metrics.widthPixels;
                                int screenHeight = metrics.heightPixels;
                                // The bitmap is scaled to the default display's pixel width and
                                // height before it is set.
                                Bitmap bitmap = BitmapUtils.scaleBitmap(resource, screenWidth, screenHeight);
                                wallpaperManager.setBitmap(bitmap);
                                // Tells the system the wallpaper should match the screen size.
                                wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);

                                if (progressHud.isShowing()) {
                                    progressHud.dismiss();
                                }

                                AppUtils.showDialog(activity, "Wallpaper is set", getResources().getString(R.string.app_name));
                            } catch (IOException e) {
                                e.printStackTrace();
                                progressHud.dismiss();
                                AppUtils.showDialog(activity, "Wallpaper is not set", getResources().getString(R.string.app_name));
                            }
                        }
                    });
                    break;

                case R.id.fab_share:
                    fabMenu.close(true);
                    showInterstitialAd();
                    shareCurrent();
                    break;

                case R.id.fab_delete:
                    fabMenu.close(true);
                    deleteCurrentImage();
                    break;
            }

            // The 500 ms ticks do nothing; only onFinish, after 1000 ms, releases the tap lock.
            CountDownTimer countDownTimer = new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    clickLocked = false;
                }
            };

            countDownTimer.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);

        setupBase(this);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithTransition();
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);

        headerText.setText("");

        viewPager = findViewById(R.id.vp_albumImages);
        // The container used by the banner loaded in loadAds.
        adContainer = findViewById(R.id.native_banner_ad_container);

        fabMenu = findViewById(R.id.menu_red);
        fabMenu.setClosedOnTouchOutside(true);
        fabMenu.setMenuButtonColorNormal(getResources().getColor(R.color.colorPrimaryDark));
        fabMenu.setMenuButtonColorPressed(getResources().getColor(R.color.colorPrimaryDark));

        fabDownload = findViewById(R.id.fab_dwn);
        fabSetWallpaper = findViewById(R.id.fab_st);
        fabShare = findViewById(R.id.fab_share);
        fabDelete = findViewById(R.id.fab_delete);

        fabDownload.setOnClickListener(this);
        fabSetWallpaper.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabDelete.setOnClickListener(this);

        fabDownload.setColorNormal(getResources().getColor(R.color.colorPrimaryDark));
        fabDownload.setColorPressed(getResources().getColor(R.color.colorPrimaryDark));

        fabSetWallpaper.setColorNormal(getResources().getColor(R.color.colorPrimaryDark));
        fabSetWallpaper.setColorPressed(getResources().getColor(R.color.colorPrimaryDark));

        fabShare.setColorNormal(getResources().getColor(R.color.colorPrimaryDark));
        fabShare.setColorPressed(getResources().getColor(R.color.colorPrimaryDark));

        fabDelete.setColorNormal(getResources().getColor(R.color.colorPrimaryDark));
        fabDelete.setColorPressed(getResources().getColor(R.color.colorPrimaryDark));

        // get intent data
        Intent i = getIntent();

        // selected image position
        position = 0;

        if (getIntent().hasExtra("position")) {
            // Without this extra, the pager opens on the first page.
            position = i.getIntExtra("position", 0);
        }

        fromScreen = "";
        if (getIntent().hasExtra("from")) {
            fromScreen = i.getStringExtra("from");
        }

        // all album images
        images = new ArrayList<>();

        if (getIntent().hasExtra("array")) {
            // The list arrives as a Serializable ArrayList; without the extra it stays empty.
            images = (ArrayList<ImageItem>) i.getSerializableExtra("array");
        }

        adapter = new FullScreenImageAdapter(FullScreenViewActivity.this, images);

        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);

        // The position parameter in onPageSelected hides the field, so swiping updates only the
        // header. onClick reads the current page from the pager instead.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                headerText.setText(((position + 1) + " out of " + totalCount));

                fabMenu.close(true);
            }
        });

        totalCount = images.size();

        headerText.setText(((position + 1) + " out of " + totalCount));

        loadAds();

        // Runs last, after fromScreen has been read from the intent.
        updateFabVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 102, the storage request from downloadCurrent, is handled here. A grant
        // retries the download for the position stored at the last tap; a denial or an empty
        // result does nothing.
        switch (requestCode) {
            case 102: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadCurrent();
                }
                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The refresh flag is not cleared here; while it stays set, every resume rebuilds the
        // pager and returns to the page that was showing.
        if (appPrefs.isRefresh()) {
            // The page is saved first because setAdapter resets the pager to its first page, and
            // setCurrentItem then restores it.
            position = viewPager.getCurrentItem();
            adapter.notifyDataSetChanged();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * "dwn" shows wallpaper, share and delete; any other non-empty value shows download and
     * wallpaper; an empty value hides all four buttons.
     */
    public void updateFabVisibility() {
        if (!fromScreen.equals("")) {
            if (fromScreen.equals("dwn")) {
                fabDownload.setVisibility(View.GONE);
                fabShare.setVisibility(View.VISIBLE);
                fabDelete.setVisibility(View.VISIBLE);
            } else {
                fabDownload.setVisibility(View.VISIBLE);
                fabShare.setVisibility(View.GONE);
                fabDelete.setVisibility(View.GONE);
            }

            fabSetWallpaper.setVisibility(View.VISIBLE);
        } else {
            fabDownload.setVisibility(View.GONE);
            fabSetWallpaper.setVisibility(View.GONE);
            fabShare.setVisibility(View.GONE);
            fabDelete.setVisibility(View.GONE);
        }
    }
}
