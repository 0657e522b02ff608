package com.facebook.ads.internal;

/**
 * The library's own hook, placed among the SDK's internal classes to reach them. The bridge names
 * neither its package nor the class it hands out, so it hands back null.
 */
public final class ClassResolver {
    private ClassResolver() {
    }

    public static Class resolveClass() {
        return null;
    }
}
