// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
    default void onInterstitialAdClicked() {}
    default void onInterstitialAdClosed() {}
    default void onInterstitialAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
    default void onInterstitialAdOpened() {}
    default void onInterstitialAdReady() {}
    default void onInterstitialAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
    default void onInterstitialAdShowSucceeded() {}
}
