package com.landarix.ads;

import android.app.Activity;
import android.util.Log;

import be.hiphopringtoness.com.R;

/**
 * Wraps the full-screen native view with id native_fullscreen_interstitial; the activity layout
 * must contain it.
 */
public class NativeInterstitialManager {

    AdMobNativeFullScreenInterstitial interstitialAd;
    public Activity activity;
    InterstitialListener listener;
    public boolean loading = false;

    public NativeInterstitialManager(Activity activity) {

        this.activity = activity;
    }


    /**
     * Unlike the exit manager, a failed show does not start a reload; callers must call
     * preloadInterstitial.
     */
    private boolean tryShowInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return true;
        } else {
            return false;
        }
    }

    private void loadInterstitial() {
        if (activity != null) {
            if (interstitialAd == null) {
                // Looked up once and reused; a null lookup makes the next line throw.
                interstitialAd = activity.findViewById(R.id.native_fullscreen_interstitial);
                interstitialAd.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.FullScreenInterface() {
                    @Override
                    public void onAdOpened() {
                        // listener must be set before loading, since every callback uses it
                        // without a null check.
                        listener.onInterstitialShown();
                    }

                    @Override
                    public void onAdFailed() {
                        listener.onInterstitialLoadFailed();
                        // loading is cleared on load success or failure, never on close.
                        loading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onAdVisibilityChanged() {

                    }

                    @Override
                    public void onAdDismissed() {
                        listener.onInterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void onAdReady() {
                        listener.onInterstitialLoaded();
                        Log.e("interstitialTest123", "native int loaded: ");
                        loading = false;
                    }
                });
            }
            // Set on every call, so a second call while a load is pending issues another loadAd.
            loading = true;
            interstitialAd.loadAd(activity, "YOUR_NATIVE_INTERSTITIAL_AD_UNIT_ID");
        }
    }

    /**
     * activity and placement are ignored; the activity given to the constructor is used.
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
