// Stand-in for the Unity Ads SDK: only the members this library calls; loads and shows nothing.
package com.unity3d.ads;

public class UnityAds {
    public static void addListener(com.unity3d.ads.IUnityAdsListener p0) {}
    public static Object getListener() { return null; }
    public static String getVersion() { return null; }
    public static void removeListener(com.unity3d.ads.IUnityAdsListener p0) {}
    public static void setListener(com.unity3d.ads.IUnityAdsListener p0) {}

    public static class FinishState {}

    public static class PlacementState {}

    public static class UnityAdsError {}
}
