/*
 * Requests one AdMob native ad, binds its headline, body, call-to-action, icon and media to views
 * inside a NativeAdView, and shows them as a full-screen overlay that consumes touches until the
 * tap-to-continue label is tapped. loadAd builds an AdLoader whose NativeAdLoadedListener stores
 * the new ad, destroying any earlier one, and calls populateAd, which binds the assets, sets
 * adLoaded and notifies the AdEventListener. showAd and hideAd toggle the overlay and report
 * through that listener, and SDK open, close and failure events reach it through the AdListener. A
 * Handler timer clears adLoaded after each load; detaching cancels it and destroys the ad.
 */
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
 * Full-screen overlay that loads one AdMob native ad and shows it on request. It starts hidden;
 * call setAdMobNativeFullScreenInterface, then loadAd, then showAd once onAdLoaded fires.
 */
public class AdMobNativeFullScreenInterstitial3 extends RelativeLayout {
    private Activity activity;
    private String adUnitId;

    private NativeAdView nativeAdView;
    private View mainViewWrapper;
    TextView headlineView;
    TextView bodyView;
    TextView callToActionView;
    ImageView iconView;
    MediaView mediaView;
    View tapToContinueLabel;
    View contentWrap;

    /**
     * Set true in populateAd and cleared only by hideRunnable after timeout; showing, hiding or a
     * failed reload leave it unchanged, so an ad already shown still reads as loaded.
     */
    boolean adLoaded = false;

    /**
     * The no-argument Handler binds to the looper of the thread running the constructor, so
     * hideRunnable runs on that thread.
     */
    Handler handler = new Handler();
    Runnable hideRunnable = new HideTimerTask();
    // 59 minutes in milliseconds
    long timeout = 3540000L;

    Context context;

    /**
     * Holds the current ad; onNativeAdLoaded destroys the previous one before storing a new one,
     * and onDetachedFromWindow destroys it.
     */
    private NativeAd nativeAd;

    /**
     * Runs once per loaded ad. Each call replaces the pending hideRunnable, so an earlier ad's
     * timer cannot clear the flag for a newer ad.
     */
    private void startTimer() {
        clearState();
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, timeout);
    }

    class TouchBlocker implements OnTouchListener {
        public boolean onTouch(View arg0, MotionEvent arg1) {
            // Consuming every touch on the wrapper stops taps from reaching the screen under the
            // overlay.
            return true;
        }
    }

    class TapToContinueListener implements OnClickListener {
        public void onClick(View v) {
            hideAd();
        }
    }

    class HideTimerTask implements Runnable {
        public void run() {
            adLoaded = false;
        }
    }

    public AdMobNativeFullScreenInterstitial3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view;

        // Both branches inflate the same layout, so only the log line depends on orientation. With
        // this as root, inflate returns this, so view.findViewById and findViewById below search
        // the same tree.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = View.inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {
            view = View.inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        mainViewWrapper = view.findViewById(R.id.main_view_wrapper);
        mainViewWrapper.setOnTouchListener(new TouchBlocker());

        nativeAdView = view.findViewById(R.id.native_unified_ad_wrap);

        headlineView = view.findViewById(R.id.ad_headline);
        // Selected state is what lets a TextView with marquee ellipsizing scroll.
        headlineView.setSelected(true);
        bodyView = view.findViewById(R.id.ad_body);
        bodyView.setSelected(true);
        callToActionView = view.findViewById(R.id.ad_call_to_action);
        callToActionView.setSelected(true);
        iconView = view.findViewById(R.id.ad_icon);
        mediaView=view.findViewById(R.id.media_view);

        contentWrap = findViewById(R.id.ad_content_wrap);
        tapToContinueLabel = findViewById(R.id.tap_to_continue_label);



        tapToContinueLabel.setOnClickListener(new TapToContinueListener());
        // Starts GONE, taking no layout space until showAd makes it visible.
        setVisibility(View.GONE);
    }

    /**
     * SDK load callback path. It needs activity, set by loadAd, and a listener.
     */
    private void populateAd(){

        //video controller
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleHandler());

        // Set other ad assets.
        nativeAdView.setHeadlineView(headlineView);
        // Registering each asset view with the NativeAdView lets the SDK attribute clicks and
        // impressions to them.
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setMediaView(mediaView);
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // With no icon the view collapses to GONE. Otherwise the drawable is set on the calling
        // thread and visibility is posted with runOnUiThread, which runs at once on the UI thread
        // and queues otherwise.
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(icon.getDrawable());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iconView.setVisibility(View.VISIBLE);

                }
            });

        }

        // Called only after every asset view is registered and filled, so the view is bound to the
        // complete set.
        nativeAdView.setNativeAd(nativeAd);
        // Set before notifying, so isAdLoaded is true inside onAdLoaded.
        adLoaded = true;
        listener.onAdLoaded();
        startTimer();
    }

    /**
     * Fires onAdVisibilityChanged on hide too, then onAdClosed.
     */
    public void hideAd() {
        clearState();

        // The label goes before the listener is told, so the listener already sees it hidden; the
        // overlay itself hides between the two callbacks.
        tapToContinueLabel.setVisibility(View.GONE);



        listener.onAdVisibilityChanged();

        setVisibility(View.GONE);

        listener.onAdClosed();
    }


    AdLoader.Builder adLoaderBuilder;
    AdLoader adLoader;

    public void loadAd(Activity activity, String id) {
        resetLoad();

        Log.e("interstitialTest123", "567 ");
        // The activity is kept for showAd and populateAd, which post view changes through
        // runOnUiThread, and also serves as the loader's context.
        if (activity != null) {
            this.activity = activity;
            this.adUnitId = id;

            adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
            adLoaderBuilder.forNativeAd(new NativeAdLoadedListener());
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                    .build();

            adLoaderBuilder.withNativeAdOptions(adOptions);
            Log.e("interstitialTest123", "778 ");
            // This AdListener forwards SDK events: failures and opens go straight to the
            // AdEventListener, a close runs hideAd, and clicks, impressions and load notices only
            // call through to super.
            adLoader = adLoaderBuilder.withAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    hideAd();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load leaves adLoaded and any earlier nativeAd as they were.
                    listener.onAdFailedToLoad();
                    Log.e("interstitialTest123", "onAdFailedToLoad 135ff: "+loadAdError);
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
                    listener.onAdOpened();
                }
            }).build();

            AdRequest adRequest = new AdRequest.Builder().build();
            // The request is asynchronous; a successful ad arrives through NativeAdLoadedListener,
            // a failure through onAdFailedToLoad above.
            adLoader.loadAd(adRequest);

            clearState();
        }
    }


    /**
     * Requires a prior loadAd with a non-null activity. Order: label visible,
     * onAdVisibilityChanged, overlay visible.
     */
    public void showAd() {
        clearState();

        // Called off the UI thread, both visibility changes are queued, so the listener can run
        // before either is applied.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tapToContinueLabel.setVisibility(View.VISIBLE);

            }
        });
        listener.onAdVisibilityChanged();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** A discarded view drops its pending timer and releases the ad it holds. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(hideRunnable);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    /**
     * onAdLoaded comes from populateAd, onAdFailedToLoad and onAdOpened from the SDK AdListener,
     * onAdVisibilityChanged from both showAd and hideAd, and onAdClosed from hideAd.
     */
    public interface AdEventListener {
        public void onAdOpened();

        public void onAdVisibilityChanged();

        public void onAdClosed();

        public void onAdLoaded();

        public void onAdFailedToLoad();
    }

    AdEventListener listener;

    public void setAdMobNativeFullScreenInterface(AdEventListener listener) {
        this.listener = listener;
    }

    private void clearState() {

    }

    private void resetLoad() {

    }

    //for nativeads

    class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {


        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            Log.e("interstitialTest123", "native ad loaded 135 fff: ");
            // The earlier ad is destroyed before the field is overwritten so its resources are
            // released; populateAd then binds the new one.
            if (AdMobNativeFullScreenInterstitial3.this.nativeAd != null) {
                AdMobNativeFullScreenInterstitial3.this.nativeAd.destroy();
            }
            AdMobNativeFullScreenInterstitial3.this.nativeAd = nativeAd;
            populateAd();
        }
    }
    /**
     * Installed on each ad's video controller; onVideoEnd only calls through to super, so the end
     * of a video changes nothing here.
     */
    class VideoLifecycleHandler extends VideoController.VideoLifecycleCallbacks {



        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

}
