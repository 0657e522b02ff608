package com.google.android.gms.ads;

/**
 * The library's own hook, placed in the SDK's package to reach its internals: it hands out the
 * class of the SDK's package-private BaseAdView, the superclass of its ad views.
 */
public final class SoomlaBridge {
    private SoomlaBridge() {
    }

    public static Class ｋ() {
        return BaseAdView.class;
    }
}
