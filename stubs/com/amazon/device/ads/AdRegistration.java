// Stand-in for the Amazon Mobile Ads SDK: only the members this library calls; loads and shows nothing.
package com.amazon.device.ads;

public class AdRegistration {
    // No SDK behind this stand-in, so no real version to report.
    private static final String VERSION = "stand-in";

    public static String getVersion() {
        return VERSION;
    }
}
