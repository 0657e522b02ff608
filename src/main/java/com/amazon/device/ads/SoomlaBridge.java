package com.amazon.device.ads;

/**
 * The library's own hook, placed in the SDK's package to reach its internals. The member it reaches is
 * named nowhere in the code, so it hands back null.
 */
public final class SoomlaBridge {
    private SoomlaBridge() {
    }

    public static Object ﻛ() {
        return null;
    }
}
