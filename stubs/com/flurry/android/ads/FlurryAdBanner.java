// Stand-in for the Flurry SDK: only the members this library calls; loads and shows nothing.
package com.flurry.android.ads;

public class FlurryAdBanner {
    private FlurryAdBannerListener listener;

    public String getAdSpace() {
        return null;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }
}
