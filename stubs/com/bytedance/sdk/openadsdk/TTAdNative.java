// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.bytedance.sdk.openadsdk;

/**
 * Pangle declares TTAdNative an interface, not a class, and its listener methods abstract; here
 * they have empty default bodies.
 */
public class TTAdNative {
    public interface BannerAdListener {
        default void onBannerAdLoad(com.bytedance.sdk.openadsdk.TTBannerAd p0) {}
        default void onError(int p0, String p1) {}
    }

    public interface FullScreenVideoAdListener {
        default void onError(int p0, String p1) {}
        default void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd p0) {}
        default void onFullScreenVideoCached() {}
    }

    public interface InteractionAdListener {
        default void onError(int p0, String p1) {}
        default void onInteractionAdLoad(com.bytedance.sdk.openadsdk.TTInteractionAd p0) {}
    }

    public interface RewardVideoAdListener {
        default void onError(int p0, String p1) {}
        default void onRewardVideoAdLoad(com.bytedance.sdk.openadsdk.TTRewardVideoAd p0) {}
        default void onRewardVideoCached() {}
    }

    public interface SplashAdListener {
        default void onError(int p0, String p1) {}
        default void onSplashAdLoad(com.bytedance.sdk.openadsdk.TTSplashAd p0) {}
        default void onTimeout() {}
    }
}
