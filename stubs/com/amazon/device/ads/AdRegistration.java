// Stand-in for the Amazon Mobile Ads SDK: only the members this library calls; loads and shows nothing.
package com.amazon.device.ads;

public class AdRegistration {
    // Nothing sets a version in this stand-in, so there is none to report.
    public static String getVersion() {
        return null;
    }
}
