/*
 * A full-screen overlay that inflates the native interstitial layout into itself, starts hidden,
 * and consumes every touch on its main wrapper so nothing behind it reacts. Tapping the
 * tap-to-continue label runs hideAd, which hides the label and the overlay and reports both the
 * visibility change and the close through SetAdEventListener. No method here makes the overlay
 * visible again.
 */
package com.landarix.ads;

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

import be.hiphopringtoness.com.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdMobNativeFullScreenInterstitial2Set extends RelativeLayout {
    public AdMobNativeFullScreenInterstitial2Set(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    private View mainViewWrapper;
    private NativeAdView nativeAdView;

    TextView headlineView;
    TextView bodyView;
    TextView callToActionView;
    ImageView iconView;
    MediaView mediaView;
    View tapToContinueLabel;
    View contentWrap;

    boolean adLoaded = false;

    Handler handler = new Handler();
    Runnable hideRunnable = new SetHideTimerTask();
    // 59 minutes in milliseconds
    long timeout = 3540000L;

    Context context;

    class TapToContinueListener implements OnClickListener {
        public void onClick(View v) {
            hideAd();
        }
    }

    class SetHideTimerTask implements Runnable {
        public void run() {
            adLoaded = false;
        }
    }

    class SetTouchBlocker implements OnTouchListener {
        public boolean onTouch(View arg0, MotionEvent arg1) {
            return true;
        }
    }


    private void initViews() {
        View view;

        // Both branches inflate the same layout, so orientation only changes the log message.
        // Because inflate is given this as root, it returns this, so view.findViewById and plain
        // findViewById below search the same tree.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = View.inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_PORTRAIT");
        } else {
            view = View.inflate(context, R.layout.native_fullscreen_interstitial, this);
            Log.e("OrientNative", "ORIENTATION_LANDSCAPE");
        }

        mainViewWrapper = view.findViewById(R.id.main_view_wrapper);
        // Returning true consumes every touch event on the wrapper, so taps never fall through to
        // the screen underneath.
        mainViewWrapper.setOnTouchListener(new SetTouchBlocker());

        nativeAdView = view.findViewById(R.id.native_unified_ad_wrap);

        headlineView = view.findViewById(R.id.ad_headline);
        // A TextView must be selected for marquee ellipsizing to scroll; body and call-to-action
        // text get the same treatment.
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
        // Starting as GONE means the overlay takes no layout space until something sets it
        // visible.
        setVisibility(View.GONE);

    }

    /**
     * Sends onAdVisibilityChanged, then hides, then sends onAdClosed. A listener must be set first.
     */
    public void hideAd() {
        clearState();

        // The label is hidden before the listener hears onAdVisibilityChanged, so the listener
        // already sees it gone.
        tapToContinueLabel.setVisibility(View.GONE);



        listener.onAdVisibilityChanged();

        setVisibility(View.GONE);

        listener.onAdClosed();
    }


    public interface SetAdEventListener {
        public void onAdVisibilityChanged();

        public void onAdClosed();
    }

    SetAdEventListener listener;

    public void setAdMobNativeFullScreenInterface(SetAdEventListener listener) {
        this.listener = listener;
    }

    private void clearState() {

    }


}
