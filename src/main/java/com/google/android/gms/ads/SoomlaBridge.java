package com.google.android.gms.ads;

/**
 * The library's own hook, placed in the SDK's package to reach its internals. What it reaches is
 * not in this tree, so it hands back null.
 */
public final class SoomlaBridge {
    private SoomlaBridge() {
    }

    public static Class ｋ() {
        return null;
    }
}
