// Stand-in for the Mintegral SDK: only the members this library calls; loads and shows nothing.
package com.mintegral.msdk.videocommon.listener;

public interface InterVideoOutListener {
    default void onLoadSuccess(String unitId) {
    }

    default void onLoadSuccess(String placementId, String unitId) {
    }

    default void onVideoLoadSuccess(String unitId) {
    }

    default void onVideoLoadSuccess(String placementId, String unitId) {
    }

    default void onVideoLoadFail(String errorMsg) {
    }

    default void onAdShow() {
    }

    default void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
    }

    default void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
    }

    default void onShowFail(String errorMsg) {
    }

    default void onVideoAdClicked(String unitId) {
    }

    default void onVideoAdClicked(boolean isReward, String unitId) {
    }

    default void onVideoAdClicked(boolean isReward, String placementId, String unitId) {
    }

    default void onVideoComplete(String unitId) {
    }

    default void onVideoComplete(String placementId, String unitId) {
    }

    default void onEndcardShow(String unitId) {
    }

    default void onEndcardShow(String placementId, String unitId) {
    }
}
