// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        default void onAdClose() {}
        default void onAdShow() {}
        default void onAdVideoBarClick() {}
        default void onSkippedVideo() {}
        default void onVideoComplete() {}
    }
}
