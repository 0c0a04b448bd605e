/*
 * Contract a hosting activity implements to supply native ads and a collapse action.
 */
package app.ringtone.options;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public interface NativeAdsHost {

    List<NativeAd> getNativeAds();

    void collapse();

}
