package com.landarix.ads;

import android.app.Activity;
import android.util.Log;

import be.hiphopringtoness.com.R;

/**
 * Same pattern, bound to native_fullscreen_interstitial4 and loadAd.
 */
public class NativeInterstitial4Manager {

    AdMobNativeFullScreenInterstitial4 interstitialAd;
    public Activity activity;
    InterstitialListener listener;
    public boolean loading = false;

    public NativeInterstitial4Manager(Activity activity) {

        this.activity = activity;
    }


    /**
     * Returns false without reloading; reloading is left to preloadInterstitial.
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
                // Cached after the first lookup; a missing id gives null and the next line throws.
                interstitialAd = activity.findViewById(R.id.native_fullscreen_interstitial4);
                interstitialAd.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial4.AdEventListener() {
                    @Override
                    public void onAdOpened() {
                        // setListener must run before preloading, as every callback uses the
                        // listener unchecked.
                        listener.onInterstitialShown();
                    }

                    @Override
                    public void onAdFailedToLoad() {
                        listener.onInterstitialLoadFailed();
                        // Reset on failure or success only; closing does not touch it.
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
            // Each call starts another loadAd, even while one is pending.
            loading = true;
            interstitialAd.loadAd(activity, "YOUR_NATIVE_INTERSTITIAL_4_AD_UNIT_ID");
        }
    }

    /**
     * The activity and placement arguments are not used.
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
