// Stand-in for the Facebook Audience Network SDK: only the members this library calls; loads and shows nothing.
package com.facebook.ads;

public class InterstitialAd {
    private InterstitialAdListener adListener;

    public void setAdListener(InterstitialAdListener listener) {
        this.adListener = listener;
    }
}
