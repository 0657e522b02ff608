// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.mediation;

public interface MaxRewardedAdListener {
    default void onAdLoaded(MaxAd ad) {
    }

    default void onAdLoadFailed(String adUnitId, int errorCode) {
    }

    default void onAdDisplayed(MaxAd ad) {
    }

    default void onAdHidden(MaxAd ad) {
    }

    default void onAdClicked(MaxAd ad) {
    }

    default void onAdDisplayFailed(MaxAd ad, int errorCode) {
    }

    default void onRewardedVideoStarted(MaxAd ad) {
    }

    default void onRewardedVideoCompleted(MaxAd ad) {
    }

    default void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
