package com.landarix.ads;

import android.app.Activity;
import android.util.Log;

import be.hiphopringtoness.com.R;

/**
 * Same pattern as the first manager, bound to native_fullscreen_interstitial2 and loadAd.
 */
public class NativeInterstitial2Manager {

    AdMobNativeFullScreenInterstitial2 interstitialAd;
    public Activity activity;
    InterstitialListener listener;
    public boolean loading = false;

    public NativeInterstitial2Manager(Activity activity) {

        this.activity = activity;
    }


    /**
     * A miss does not reload; call preloadInterstitial to fetch a new ad.
     */
    private boolean tryShowInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.showAd();
            return true;
        } else {
            return false;
        }
    }

    private void loadInterstitial() {
        if (activity != null) {
            if (interstitialAd == null) {
                // The layout must contain this id, or the next call throws on a null view.
                interstitialAd = activity.findViewById(R.id.native_fullscreen_interstitial2);
                interstitialAd.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial2.AdEventListener() {
                    @Override
                    public void onAdOpened() {
                        // The listener is used without a null check, so set it before preloading.
                        listener.onInterstitialShown();
                    }

                    @Override
                    public void onAdFailedToLoad() {
                        listener.onInterstitialLoadFailed();
                        // The flag drops on success or failure only; closing leaves it unchanged.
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
            // No in-flight guard: repeated preload calls each start a new loadAd request.
            loading = true;
            interstitialAd.loadAd(activity, "YOUR_NATIVE_INTERSTITIAL_2_AD_UNIT_ID");
        }
    }

    /**
     * The activity and placement parameters are unused.
     */
    public boolean show(Activity activity, String placement) {
        if (tryShowInterstitial()) {
            return true;
        } else{
            return false;

        }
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
