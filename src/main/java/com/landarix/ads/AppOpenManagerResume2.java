package com.landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Observes process lifecycle and can receive activity callbacks, but this class never registers
 * itself for activity callbacks, so currentActivity is only set if some caller does that
 * registration.
 */
public class AppOpenManagerResume2 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Activity hostActivity;
    private Activity currentActivity;
    private boolean isShowingAd = false;
    private AppOpenAdListener callback;

    public AppOpenManagerResume2(Activity activity, AppOpenAdListener callback) {
        hostActivity = activity;
        this.callback = callback;
        // Registration happens in the constructor, so every instance stays attached to the process
        // lifecycle for the life of the process.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void loadAd() {
        Log.e("AdsLoaded123", "start");
        // Skips loading while an ad is held; there is no guard for a load already in flight, so
        // repeated calls can start parallel requests.
        if (isAdAvailable()) return;
        Log.e("AdsLoaded123", "start2");
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // The last ad to finish loading replaces any earlier one.
                        appOpenAd = ad;
                        // callback is used without a null check, so the listener passed to the
                        // constructor must be non-null.
                        callback.onAdLoaded();
                        Log.e("loadAds", "onResume2  -  onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // appOpenAd keeps its previous value on failure, so isAdAvailable reflects
                        // only the last success.
                        callback.onAdFailedToLoad();
                        Log.e("loadAds", "onResume2  -  onAdFailedToLoad");
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(hostActivity, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
        Log.e("AdsLoaded123", "end");
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Returns true when show was requested, false when nothing was ready and a new load was
     * started instead.
     */
    public boolean showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.e("AdsTest453", "Will show ad.   resume");
            FullScreenContentCallback fullScreenCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad before loadAd is required, because loadAd returns
                            // early while appOpenAd is non-null.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that failed to show is dropped, so that loadAd fetches another.
                            appOpenAd = null;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // isShowingAd is set only once the SDK reports the ad shown, so two
                            // quick calls before that can both pass the guard.
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            // currentActivity is null until an activity callback has fired, and null again after
            // any activity is destroyed.
            appOpenAd.show(currentActivity);
            return true;

        } else {
            Log.e("AdsTest453", "On test.");
            loadAd();
            return false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even of an activity other than the current one.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123", "onStart");
    }
}
