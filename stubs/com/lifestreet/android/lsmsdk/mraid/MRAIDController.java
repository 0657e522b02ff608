// Stand-in for the LifeStreet SDK: only the members this library calls; loads and shows nothing.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDController {

    public MRAIDPlacementType getPlacementType() {
        return null;
    }

    public boolean isInterstitial() {
        return false;
    }

    // The library reads a constant named like the enum itself (MRAIDPlacementType.MRAIDPlacementType).
    public enum MRAIDPlacementType {
        INLINE,
        INTERSTITIAL,
        MRAIDPlacementType
    }
}
