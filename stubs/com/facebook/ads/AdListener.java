// Stand-in for the Facebook Audience Network SDK: only the members this library calls; loads and shows nothing.
package com.facebook.ads;

public interface AdListener {
    default void onError(Ad ad, AdError error) {
    }

    default void onAdLoaded(Ad ad) {
    }

    default void onAdClicked(Ad ad) {
    }

    default void onLoggingImpression(Ad ad) {
    }
}
