package com.landarix.ads;

/**
 * Callbacks for the app-open ad load result.
 */
public interface AppOpenAdListener {

   void onAdLoaded();
  void   onAdFailedToLoad();

}
