// Stand-in for the Unity Ads SDK: only the members this library calls; loads and shows nothing.
package com.unity3d.ads.mediation;

public interface IUnityAdsExtendedListener {
    default void onUnityAdsClick(String p0) {}
    default void onUnityAdsPlacementStateChanged(String p0, com.unity3d.ads.UnityAds.PlacementState p1, com.unity3d.ads.UnityAds.PlacementState p2) {}
}
