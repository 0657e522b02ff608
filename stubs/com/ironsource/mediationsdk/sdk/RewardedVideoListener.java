// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
    default void onRewardedVideoAdClosed() {}
    default void onRewardedVideoAdEnded() {}
    default void onRewardedVideoAdOpened() {}
    default void onRewardedVideoAdRewarded(com.ironsource.mediationsdk.model.Placement p0) {}
    default void onRewardedVideoAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
    default void onRewardedVideoAdStarted() {}
    default void onRewardedVideoAvailabilityChanged(boolean p0) {}
}
