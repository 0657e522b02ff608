// Stand-in for the Flurry SDK: only the members this library calls; loads and shows nothing.
package com.flurry.android.ads;

public class FlurryAdInterstitial {
    private FlurryAdInterstitialListener listener;

    public String getAdSpace() {
        return null;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }
}
