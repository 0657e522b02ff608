// Stand-in for the HyprMX SDK: only the members this library calls; loads and shows nothing.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    INTERSTITIAL, INVALID, NOT_INITIALIZED, REWARDED;
}
