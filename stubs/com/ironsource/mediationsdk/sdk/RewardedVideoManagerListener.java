// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk.sdk;

/**
 * Each method has an empty default body here; ironSource declares them abstract, so implementers
 * must supply all.
 */
public interface RewardedVideoManagerListener {
    default void onRewardedVideoAdClosed(com.ironsource.mediationsdk.AbstractAdapter p0) {}
    default void onRewardedVideoAdEnded(com.ironsource.mediationsdk.AbstractAdapter p0) {}
    default void onRewardedVideoAdOpened(com.ironsource.mediationsdk.AbstractAdapter p0) {}
    default void onRewardedVideoAdRewarded(com.ironsource.mediationsdk.model.Placement p0, com.ironsource.mediationsdk.AbstractAdapter p1) {}
    default void onRewardedVideoAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.mediationsdk.AbstractAdapter p1) {}
    default void onRewardedVideoAdStarted(com.ironsource.mediationsdk.AbstractAdapter p0) {}
    default void onRewardedVideoAvailabilityChanged(boolean p0, com.ironsource.mediationsdk.AbstractAdapter p1) {}
}
