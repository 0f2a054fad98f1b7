/*
 * Builds a FrameLayout holding a Google Mobile Ads banner, with its ad unit id taken from
 * AppPrefs.getGSpnId, and loads it right away. Loaded and failed outcomes go to the hosting
 * activity through AdPlaceholderCallback. The activity must implement that interface, or the cast
 * throws ClassCastException.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.common.AppPrefs;

/** Splash banner from Google; the activity must implement {@link AdPlaceholderCallback}. */
public class SecondAdFragment extends Fragment {

    public interface AdPlaceholderCallback {
        void showAdPlaceholder();

        void showAdPlaceholderOnError();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdPlaceholderCallback callback = (AdPlaceholderCallback) getActivity();
        FrameLayout layout = new FrameLayout(getActivity());
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(new AppPrefs(getActivity()).getGSpnId());
        // The listener is attached before loadAd, so no load result can arrive without a receiver.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.showAdPlaceholder();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.showAdPlaceholderOnError();
            }
        });
        layout.addView(adView);
        // The anchored adaptive size is worked out from the screen width in dp for the current
        // orientation. The Google library needs both the size and the unit id set before loadAd.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), getResources().getConfiguration().screenWidthDp));
        adView.loadAd(new AdRequest.Builder().build());
        return layout;
    }
}
