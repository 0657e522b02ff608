// Stand-in for the Facebook Audience Network SDK: only the members this library calls; loads and shows nothing.
package com.facebook.ads;

public class AdView {
    private AdListener adListener;

    public String getPlacementId() {
        return null;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
