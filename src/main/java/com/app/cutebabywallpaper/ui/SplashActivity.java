/*
 * Splash screen that seeds missing ad ids, shows an ad fragment and reveals a start button that
 * opens MainActivity. Each ad-id preference that is still empty gets the matching bundled string
 * resource, so ids already stored are kept. A three-second timer reveals the start button. The ad
 * placeholder stays hidden until the fragment reports back through either callback. Both callbacks
 * make it visible, so it shows after an error too.
 */
package com.app.cutebabywallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cutebabywallpaper.R;

import fragments.FirstAdFragment;
import fragments.SecondAdFragment;

/**
 * SplashActivity is launched prior to {@link MainActivity}
 * <p>
 * Displays an Ad using {@link FirstAdFragment} OR {@link SecondAdFragment}
 * <p> based on the configuration
 * <p>
 * Shows the start button after a short delay; tapping it launches the {@link MainActivity}
 */

public class SplashActivity extends BaseActivity implements FirstAdFragment.AdPlaceholderListener,
        SecondAdFragment.AdPlaceholderCallback {
    TextView startView;
    /**
     * Guards against repeated taps, so MainActivity is started only once before finish() takes
     * effect.
     */
    boolean started = false;
    CountDownTimer splashTimer;
    FirstAdFragment firstFragment;
    SecondAdFragment secondFragment;
    FrameLayout adPlaceholder;

    @Override
    public void onBackPressed() {
        // Cancelling here stops onFinish from animating the start button after the user has left.
        splashTimer.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setupBase(this);
        headerText.setText(getString(R.string.app_name));

        // Example: if the stored Google banner id is "", the g_bnr resource string is saved. A
        // non-empty stored id is left as it is. The checks below follow the same pattern for each
        // id.
        if (appPrefs.getGbId().equals("")) {
            appPrefs.setGbId(getResources().getString(R.string.g_bnr));
        }

        if (appPrefs.getGbmrId().equals("")) {
            appPrefs.setGbmrId(getResources().getString(R.string.g_med_ract));
        }

        if (appPrefs.getFbId().equals("")) {
            appPrefs.setFbId(getResources().getString(R.string.banner_id));
        }

        if (appPrefs.getFbmrId().equals("")) {
            appPrefs.setFbmrId(getResources().getString(R.string.med_bnr));
        }

        if (appPrefs.getFnId().equals("")) {
            appPrefs.setFnId(getResources().getString(R.string.native_id));
        }

        if (appPrefs.getGnId().equals("")) {
            appPrefs.setGnId(getResources().getString(R.string.g_ntv_id));
        }

        if (appPrefs.getAppOpenId().equals("")) {
            appPrefs.setAppOpenId(getResources().getString(R.string.g_app_open_id));
        }

        if (appPrefs.getGSpnId().equals("")) {
            appPrefs.setGSpnId(getResources().getString(R.string.g_sp_ntv_id));
        }

        if (appPrefs.getFSpnId().equals("")) {
            appPrefs.setFSpnId(getResources().getString(R.string.spntv));
        }

        if (appPrefs.getGiId().equals("")) {
            appPrefs.setGiId(getResources().getString(R.string.g_inter));
        }

        if (appPrefs.getFiId().equals("")) {
            appPrefs.setFiId(getResources().getString(R.string.inter_id));
        }

        startView = findViewById(R.id.tv_start);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before startActivity so that a second tap arriving before the
                // finish does nothing.
                if (!started) {
                    started = true;
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }
            }
        });

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // Hidden so the frame takes no space until a fragment callback makes it visible.
        adPlaceholder.setVisibility(View.GONE);

        // Runs 3000 ms with 1000 ms ticks, but onTick is empty, so only onFinish matters: the
        // start button appears after about three seconds.
        splashTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                startView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_up_in));
                startView.setVisibility(View.VISIBLE);
            }
        }.start();

        // On recreation the FragmentManager restores the fragment it already had, so adding
        // another here would stack a second one. In that case firstFragment and secondFragment
        // stay null.
        if (savedInstanceState == null) {
            // Any value other than "f" selects SecondAdFragment.
            if (appPrefs.getSpnType().equals("f")) {
                firstFragment = new FirstAdFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_adplaceholder, firstFragment)
                        .commit();
            } else {
                secondFragment = new SecondAdFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_adplaceholder, secondFragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its onFinish cannot touch this activity's views after it is
        // destroyed.
        splashTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void showAdPlaceholder() {
        // Same effect as the error callback: the placeholder becomes visible either way.
        adPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAdPlaceholderOnError() {
        adPlaceholder.setVisibility(View.VISIBLE);
    }
}
