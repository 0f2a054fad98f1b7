package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import b3.b_2;
import b3.e_2;
import b3.f_2;
import b3.h_2;
import b3.k_2;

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
        h_2 adView = new h_2(getActivity());
        adView.setAdUnitId(new AppPrefs(getActivity()).getGSpnId());
        adView.setAdListener(new b_2() {
            @Override
            public void p() {
                callback.showAdPlaceholder();
            }

            @Override
            public void n(k_2 error) {
                callback.showAdPlaceholderOnError();
            }
        });
        layout.addView(adView);
        adView.setAdSize(f_2.a(getActivity(), getResources().getConfiguration().screenWidthDp));
        adView.b(new e_2.a_2().c());
        return layout;
    }
}
