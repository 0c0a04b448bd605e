package com.landarix.ads;

import android.app.Activity;
import android.util.Log;

import be.hiphopringtoness.com.R;

/**
 * Same pattern, bound to native_fullscreen_interstitial3 and loadAd.
 */
public class NativeInterstitial3Manager {

    AdMobNativeFullScreenInterstitial3 interstitialAd;
    public Activity activity;
    InterstitialListener listener;
    public boolean loading = false;

    public NativeInterstitial3Manager(Activity activity) {

        this.activity = activity;
    }


    /**
     * A miss does not trigger a reload, so callers must preload again.
     */
    private boolean tryShowInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.showAd();
            return true;
        } else{
            return false;

        }
    }

    private void loadInterstitial() {
        if (activity != null) {
            if (interstitialAd == null) {
                // Found once and cached; a missing id leaves it null and the next line throws.
                interstitialAd = activity.findViewById(R.id.native_fullscreen_interstitial3);
                interstitialAd.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial3.AdEventListener() {
                    @Override
                    public void onAdOpened() {
                        // The listener must be set first, since callbacks call it without a null
                        // check.
                        listener.onInterstitialShown();
                    }

                    @Override
                    public void onAdFailedToLoad() {
                        listener.onInterstitialLoadFailed();
                        // Cleared on load failure or success only, not when the ad closes.
                        loading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onAdVisibilityChanged() {

                    }

                    @Override
                    public void onAdClosed() {
                        listener.onInterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void onAdLoaded() {
                        listener.onInterstitialLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        loading = false;

                    }
                });
            }
            // There is no pending-load check, so each call requests loadAd again.
            loading = true;
            interstitialAd.loadAd(activity, "YOUR_NATIVE_INTERSTITIAL_3_AD_UNIT_ID");
        }
    }

    /**
     * Both parameters are ignored; the constructor's activity is used.
     */
    public boolean show(Activity activity, String placement) {
        if (tryShowInterstitial()) {
            return true;
        }
        return false;
    }

    public void preloadInterstitial() {
        loadInterstitial();
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public interface InterstitialListener {
        void onInterstitialShown();

        void onInterstitialLoadFailed();

        void onInterstitialClosed();

        void onInterstitialLoaded();
    }
}
