/*
 * A fragment with a fixed layout that hands out native ads held by its hosting activity. onAttach
 * stores the activity as a NativeAdsHost, and getNativeAds forwards to it. So the host must be
 * attached before ads are requested; until then listener is null.
 */
package app.ringtone.options;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import be.hiphopringtoness.com.R;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class BaseAdFragment extends Fragment {
    private NativeAdsHost listener;

    public BaseAdFragment() {

    }

    public List<NativeAd> getNativeAds() {
        return listener.getNativeAds();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement NativeAdsHost fails at attach time, with a message
            // naming the activity, rather than later on first use.
            listener = (NativeAdsHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement NativeAdsHost");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_base, container, false);
    }
}
