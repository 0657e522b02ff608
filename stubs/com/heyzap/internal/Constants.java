// Stand-in for the Heyzap SDK: only the members this library calls; loads and shows nothing.
package com.heyzap.internal;

public class Constants {

    public enum AdUnit {
        INTERSTITIAL,
        VIDEO,
        INCENTIVIZED,
        BANNER,
        NATIVE,
        OFFERWALL,
        UNKNOWN
    }

    public enum CreativeType {
        STATIC,
        VIDEO,
        INCENTIVIZED,
        BANNER,
        NATIVE,
        OFFERWALL,
        UNKNOWN
    }
}
