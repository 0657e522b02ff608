// Stand-in for the Google Mobile Ads SDK (Play services ads): only the members this library calls; loads and shows nothing.
package com.google.android.gms.ads;

public class AdView {
    private AdListener adListener;

    public VideoController getVideoController() {
        return null;
    }

    public AdSize getAdSize() {
        return null;
    }

    public String getAdUnitId() {
        return null;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
