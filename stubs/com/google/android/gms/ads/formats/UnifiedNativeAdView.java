// Stand-in for the Google Mobile Ads SDK (Play services ads): only the members this library calls; loads and shows nothing.
package com.google.android.gms.ads.formats;

import android.view.View;

public class UnifiedNativeAdView {
    public View getCallToActionView() {
        return null;
    }

    public View getBodyView() {
        return null;
    }

    public View getHeadlineView() {
        return null;
    }

    public View getIconView() {
        return null;
    }

    public View getImageView() {
        return null;
    }

    public View getMediaView() {
        return null;
    }

    public View getPriceView() {
        return null;
    }

    public View getStoreView() {
        return null;
    }

    public View getStarRatingView() {
        return null;
    }

    public View getAdvertiserView() {
        return null;
    }
}
