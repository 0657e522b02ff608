package com.mopub.nativeads;

/**
 * The library's own hook, placed in the SDK's package to reach its internals: it hands out the
 * class of the SDK's package-private static native ad.
 */
public final class SoomlaBridge {
    private SoomlaBridge() {
    }

    public static Class ﾒ() {
        return MoPubCustomEventNative.MoPubStaticNativeAd.class;
    }
}
