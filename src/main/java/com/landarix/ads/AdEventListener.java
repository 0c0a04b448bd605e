package com.landarix.ads;

/**
 * Load, close, click and failure callbacks for an ad.
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdClicked();

    void onAdFailed();
}
