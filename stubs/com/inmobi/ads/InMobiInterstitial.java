// Stand-in for the InMobi SDK: only the members this library calls; loads and shows nothing.
package com.inmobi.ads;

import java.util.Map;

/**
 * These listener methods have empty default bodies here, whereas the InMobi SDK declares them
 * abstract, so real implementers must define each.
 */
public class InMobiInterstitial {
    public interface InterstitialAdListener2 {
        default void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
        }

        default void onAdReceived(InMobiInterstitial ad) {
        }

        default void onAdLoadSucceeded(InMobiInterstitial ad) {
        }

        default void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
        }

        default void onAdDisplayFailed(InMobiInterstitial ad) {
        }

        default void onAdWillDisplay(InMobiInterstitial ad) {
        }

        default void onAdDisplayed(InMobiInterstitial ad) {
        }

        default void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
        }

        default void onAdDismissed(InMobiInterstitial ad) {
        }

        default void onUserLeftApplication(InMobiInterstitial ad) {
        }
    }
}
