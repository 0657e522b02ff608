// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.nativeads;

public class NativeAd {
    public BaseNativeAd getBaseNativeAd() {
        return null;
    }

    public String getAdUnitId() {
        return null;
    }

    public Object getMoPubAdRenderer() {
        return null;
    }
}
