// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;
import java.util.Set;

public interface MoPubRewardedVideoListener {
    default void onRewardedVideoLoadSuccess(String adUnitId) {
    }

    default void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
    }

    default void onRewardedVideoStarted(String adUnitId) {
    }

    default void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
    }

    default void onRewardedVideoClosed(String adUnitId) {
    }

    default void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
    }

    default void onRewardedVideoClicked(String adUnitId) {
    }
}
