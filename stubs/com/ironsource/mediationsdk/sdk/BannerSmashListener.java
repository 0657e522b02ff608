// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk.sdk;

public interface BannerSmashListener {
    default void onBannerAdClicked() {}
    default void onBannerAdLeftApplication() {}
    default void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
    default void onBannerAdLoaded(android.view.View p0, android.widget.FrameLayout.LayoutParams p1) {}
    default void onBannerAdScreenDismissed() {}
    default void onBannerAdScreenPresented() {}
    default void onBannerInitFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
    default void onBannerInitSuccess() {}
}
