/*
 * Builds a FrameLayout holding a Facebook banner of height 50, with its placement id taken from
 * AppPrefs.getFSpnId, and starts loading it at once. The outcome goes to the hosting activity:
 * showAdPlaceholder when an ad loaded, showAdPlaceholderOnError when loading failed. The cast
 * throws ClassCastException if the activity does not implement the interface.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.common.AppPrefs;

/** Splash banner from Facebook; the activity must implement {@link AdPlaceholderListener}. */
public class FirstAdFragment extends Fragment {

    public interface AdPlaceholderListener {
        void showAdPlaceholder();

        void showAdPlaceholderOnError();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is taken when the view is created, so callbacks go to the activity that was
        // attached at that time.
        AdPlaceholderListener listener = (AdPlaceholderListener) getActivity();
        FrameLayout layout = new FrameLayout(getActivity());
        // A new AppPrefs is read on each creation, so the id stored by the latest catalogue fetch
        // is the one used.
        AdView adView = new AdView(getActivity(), new AppPrefs(getActivity()).getFSpnId(),
                AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                listener.showAdPlaceholderOnError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                listener.showAdPlaceholder();
            }
        }).build());
        return layout;
    }
}
