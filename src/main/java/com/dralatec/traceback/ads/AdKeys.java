/*
 * Collects in one class the names that code uses for fields of an ad event's JSON data, so the
 * code that writes that data and the code that reads it share the same keys.
 */
package com.dralatec.traceback.ads;

/**
 * Keys of an ad event's JSON data.
 * Their values are hidden strings; each constant holds its own field name instead.
 */
public final class AdKeys {
    /**
     * Being compile-time String constants, these values are copied into the code that reads them.
     */
    public static final String ADVERTISER_ID = "ADVERTISER_ID";
    public static final String ADVERTISER_ID_TYPE = "ADVERTISER_ID_TYPE";
    public static final String AD_ID = "AD_ID";
    public static final String AD_PACKAGE = "AD_PACKAGE";
    public static final String AD_PROVIDER = "AD_PROVIDER";
    public static final String AD_TYPE = "AD_TYPE";
    public static final String AD_URL = "AD_URL";
    public static final String API_TARGET_URL = "API_TARGET_URL";
    public static final String DUPLICATE = "DUPLICATE";
    public static final String ELAPSED_TIME = "ELAPSED_TIME";
    public static final String IMPLIED_DISPLAY = "IMPLIED_DISPLAY";
    public static final String INTERACTED = "INTERACTED";
    public static final String MULTI_SHOWN = "MULTI_SHOWN";
    public static final String NEW_PACKAGE = "NEW_PACKAGE";
    public static final String TARGET_URL = "TARGET_URL";
    public static final String TIMESTAMP = "TIMESTAMP";

    /**
     * The private constructor means no instance is made; the constants are read as AdKeys.NAME.
     */
    private AdKeys() {
    }
}
