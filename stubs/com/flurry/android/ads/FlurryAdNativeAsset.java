// Stand-in for the Flurry SDK: only the members this library calls; loads and shows nothing.
package com.flurry.android.ads;

public class FlurryAdNativeAsset {

    public String getName() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public FlurryAdNativeAssetType getType() {
        return null;
    }
}
