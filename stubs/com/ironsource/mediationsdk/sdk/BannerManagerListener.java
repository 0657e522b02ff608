// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk.sdk;

/**
 * Each method has an empty default body here, whereas ironSource declares them abstract, so real
 * implementers must supply every one.
 */
public interface BannerManagerListener {
    default void onBannerAdClicked(com.ironsource.mediationsdk.BannerSmash p0) {}
    default void onBannerAdLeftApplication(com.ironsource.mediationsdk.BannerSmash p0) {}
    default void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.mediationsdk.BannerSmash p1, boolean p2) {}
    default void onBannerAdLoaded(com.ironsource.mediationsdk.BannerSmash p0, android.view.View p1, android.widget.FrameLayout.LayoutParams p2) {}
    default void onBannerAdReloadFailed(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.mediationsdk.BannerSmash p1, boolean p2) {}
    default void onBannerAdReloaded(com.ironsource.mediationsdk.BannerSmash p0) {}
    default void onBannerAdScreenDismissed(com.ironsource.mediationsdk.BannerSmash p0) {}
    default void onBannerAdScreenPresented(com.ironsource.mediationsdk.BannerSmash p0) {}
}
