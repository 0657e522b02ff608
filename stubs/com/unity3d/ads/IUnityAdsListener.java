// Stand-in for the Unity Ads SDK: only the members this library calls; loads and shows nothing.
package com.unity3d.ads;

public interface IUnityAdsListener {
    default void onUnityAdsError(com.unity3d.ads.UnityAds.UnityAdsError p0, String p1) {}
    default void onUnityAdsFinish(String p0, com.unity3d.ads.UnityAds.FinishState p1) {}
    default void onUnityAdsReady(String p0) {}
    default void onUnityAdsStart(String p0) {}
}
