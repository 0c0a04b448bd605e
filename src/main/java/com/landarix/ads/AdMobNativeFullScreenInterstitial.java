package com.landarix.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import be.hiphopringtoness.com.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A native ad shown full screen as an interstitial. setAdMobNativeFullScreenInterface must be
 * called before loading, showing or hiding, because the listener is called without a null check.
 */
public class AdMobNativeFullScreenInterstitial extends RelativeLayout {

    FullScreenInterface fullScreenInterface;
    Context context;

    AdLoader.Builder adLoaderBuilder;
    AdLoader adLoader;
    boolean adLoaded = false;
    private String adUnitId;
    private Activity activity;


    View contentWrap;
    View tapToContinueLabel;
    private View mainViewWrapper;
    private NativeAdView nativeAdView;
    TextView headlineView;
    TextView bodyView;
    TextView callToActionView;
    ImageView iconView;
    private NativeAd nativeAd;
    MediaView mediaView;

    Handler handler = new Handler();
    Runnable resetRunnable = new ClearLoadedFlagTask();
    /**
     * 59 * 60 * 1000 = 3,540,000 ms, just under one hour. Once this time passes after a bind,
     * isAdLoaded reports false again.
     */
    long reloadIntervalMs = 59 * 60 * 1000;

    /**
     * Each bind replaces the pending delayed clear, so an earlier ad's clear cannot reset the flag
     * for a newer ad.
     */
    private void scheduleReset() {
        notifyChange();
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, reloadIntervalMs);
    }

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View header;

        // Both branches inflate the same layout. Only the log tag text differs between them.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            header = View.inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {
            header = View.inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        mainViewWrapper = header.findViewById(R.id.main_view_wrapper);
        // Every touch on the wrapper is consumed, so content underneath cannot be tapped while
        // this is shown.
        mainViewWrapper.setOnTouchListener(new TouchConsumer());

        // Locate the ad view in the native ad view root
        nativeAdView = header.findViewById(R.id.native_unified_ad_wrap);

        // Locate the views to be populated in the native ad view root
        // Make the headline and body copy scroll if longer than TextViews can display
        headlineView = header.findViewById(R.id.ad_headline);
        // Marquee scrolling only runs on a selected TextView.
        headlineView.setSelected(true);

        bodyView = header.findViewById(R.id.ad_body);
        bodyView.setSelected(true);

        callToActionView = header.findViewById(R.id.ad_call_to_action);
        callToActionView.setSelected(true);

        iconView = header.findViewById(R.id.ad_icon);

        mediaView = header.findViewById(R.id.media_view);

        contentWrap = findViewById(R.id.ad_content_wrap);
        tapToContinueLabel = findViewById(R.id.tap_to_continue_label);

        tapToContinueLabel.setOnClickListener(new TapToContinueListener());

        setVisibility(GONE);
    }

    private void notifyChange() {
    }

    private void onLoadStart() {
    }

    // The VideoController can be used to get lifecycle events and info about an ad's video asset.
    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {

        /**
         * Called when native ad is loaded.
         */
        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            if (AdMobNativeFullScreenInterstitial.this.nativeAd != null) {
                AdMobNativeFullScreenInterstitial.this.nativeAd.destroy();
            }
            AdMobNativeFullScreenInterstitial.this.nativeAd = nativeAd;
            bindAd();
        }
    }

    /**
     * This depends on loadAd having stored an Activity, because the icon branch posts to it. It
     * marks the ad as loaded, notifies the listener and schedules the flag to expire.
     */
    private void bindAd() {
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());

        // Record the ad content views
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setMediaView(mediaView);

        // Update the UI with the ad data
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());

        NativeAd.Image iconImage = nativeAd.getIcon();
        if (iconImage != null) {
            iconView.setImageDrawable(iconImage.getDrawable());
            // Only the visible state of the icon is posted to the UI thread. The drawable and the
            // text are set directly on whatever thread this runs on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iconView.setVisibility(VISIBLE);
                }
            });

        } else {
            iconView.setVisibility(GONE);
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);
        adLoaded = true;

        fullScreenInterface.onAdReady();

        scheduleReset();
    }

    class ClearLoadedFlagTask implements Runnable {
        @Override
        public void run() {
            adLoaded = false;
        }
    }

    class TouchConsumer implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consume all touches on the wrapper
            return true;
        }
    }

    class TapToContinueListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            hide();
        }
    }

    /**
     * This notifies onAdVisibilityChanged before hiding and onAdDismissed after it. Any listener
     * that depends on this order sees these two calls in sequence.
     */
    public void hide() {
        notifyChange();
        tapToContinueLabel.setVisibility(GONE);
        fullScreenInterface.onAdVisibilityChanged();
        setVisibility(GONE);
        fullScreenInterface.onAdDismissed();
    }

    /**
     * A null Activity leaves the state unchanged and starts no request. Otherwise it replaces the
     * loader and requests one native ad, with video muted at first.
     */
    public void loadAd(Activity activity, String adUnitId) {
        onLoadStart();
        Log.e("interstitialTest123", "567 ");

        if(activity == null){
            return;
        }

        this.activity = activity;
        this.adUnitId = adUnitId;

        adLoaderBuilder = new AdLoader.Builder(activity, this.adUnitId);
        adLoaderBuilder.forNativeAd(new NativeAdLoadedHandler());

        // Set ad options
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(
                new VideoOptions.Builder().setStartMuted(true).build()
        ).build());

        // This call triggers the loading of the Ad
        Log.e("interstitialTest123", "778 ");
        adLoader = adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdMobNativeFullScreenInterstitial.this.hide();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AdMobNativeFullScreenInterstitial.this.fullScreenInterface.onAdFailed();
                Log.e("interstitialTest123", "onAdFailedToLoad 135ff: " + adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("interstitialTest123", "onAdLoaded 777ff: ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdMobNativeFullScreenInterstitial.this.fullScreenInterface.onAdOpened();
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder()
                .build());

        notifyChange();
    }

    /**
     * This needs a loaded Activity, so a show before loadAd throws. The two visibility changes
     * are posted to the UI thread, so onAdVisibilityChanged can fire before the view actually
     * appears.
     */
    public void show() {
        notifyChange();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tapToContinueLabel.setVisibility(VISIBLE);
            }
        });
        fullScreenInterface.onAdVisibilityChanged();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** A discarded view drops its pending clear and releases the ad it holds. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(resetRunnable);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void setAdMobNativeFullScreenInterface(FullScreenInterface fsl){
        fullScreenInterface = fsl;
    }

    public interface FullScreenInterface{
        void onAdOpened();
        void onAdVisibilityChanged();
        void onAdDismissed();
        void onAdReady();
        void onAdFailed();
    }

}
