// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        default void onAdClose() {}
        default void onAdShow() {}
        default void onAdVideoBarClick() {}
        default void onRewardVerify(boolean p0, int p1, String p2) {}
        default void onSkippedVideo() {}
        default void onVideoComplete() {}
        default void onVideoError() {}
    }
}
