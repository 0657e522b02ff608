// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk.sdk;

public interface BannerListener {
    default void onBannerAdClicked() {}
    default void onBannerAdLeftApplication() {}
    default void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
    default void onBannerAdLoaded() {}
    default void onBannerAdScreenDismissed() {}
    default void onBannerAdScreenPresented() {}
}
