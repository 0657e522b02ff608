package com.facebook.ads.internal;

/**
 * The library's own hook, placed in the SDK's package to reach its internals (the package is a
 * guess: the bridge names no import for it). What it reaches is not in this tree, so it hands back
 * null.
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Class resolveClass() {
        return null;
    }
}
