// Stand-in for the Amazon Mobile Ads SDK: only the members this library calls; loads and shows nothing.
package com.amazon.device.ads;

public interface AdListener {
    default void onAdLoaded(Ad ad, AdProperties adProperties) {
    }

    default void onAdFailedToLoad(Ad ad, AdError error) {
    }

    default void onAdExpanded(Ad ad) {
    }

    default void onAdCollapsed(Ad ad) {
    }

    default void onAdDismissed(Ad ad) {
    }
}
