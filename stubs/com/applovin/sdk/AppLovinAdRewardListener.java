// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    default void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
    }

    default void userOverQuota(AppLovinAd ad, Map<String, String> response) {
    }

    default void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
    }

    default void validationRequestFailed(AppLovinAd ad, int errorCode) {
    }

    default void userDeclinedToViewAd(AppLovinAd ad) {
    }
}
