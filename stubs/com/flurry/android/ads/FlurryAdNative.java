// Stand-in for the Flurry SDK: only the members this library calls; loads and shows nothing.
package com.flurry.android.ads;

import java.util.List;

public class FlurryAdNative {
    private FlurryAdNativeListener listener;

    public String getAdSpace() {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public List<FlurryAdNativeAsset> getAssetList() {
        return null;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }
}
