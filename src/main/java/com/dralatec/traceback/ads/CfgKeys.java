package com.dralatec.traceback.ads;

/**
 * Keys of an ad's configuration entry.
 * Their values are hidden strings; each constant holds its own field name instead.
 */
public final class CfgKeys {
    public static final String adId = "adId";
    public static final String adIsMock = "adIsMock";
    public static final String adName = "adName";
    public static final String adProvider = "adProvider";
    public static final String adType = "adType";

    private CfgKeys() {
    }
}
