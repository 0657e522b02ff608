// Stand-in for the Kochava SDK: only the members this library calls; reports no attribution of its own.
package com.kochava.base;

public class Tracker {
    // The SDK answers an empty string until it has retrieved the attribution.
    private static String attribution = "";
    private static String deviceId;

    public static String getAttribution() {
        return attribution;
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
