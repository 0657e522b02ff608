// Stand-in for the Unity Ads SDK: only the members this library calls; loads and shows nothing.
package com.unity3d.ads.placement;

public class Placement {}
