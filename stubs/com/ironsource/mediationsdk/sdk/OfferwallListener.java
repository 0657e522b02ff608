// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
    default void onGetOfferwallCreditsFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
    default boolean onOfferwallAdCredited(int p0, int p1, boolean p2) { return false; }
    default void onOfferwallAvailable(boolean p0) {}
    default void onOfferwallClosed() {}
    default void onOfferwallOpened() {}
    default void onOfferwallShowFailed(com.ironsource.mediationsdk.logger.IronSourceError p0) {}
}
