// Stand-in for the Amazon Mobile Ads SDK: only the members this library calls; loads and shows nothing.
package com.amazon.device.ads;

public class AdProperties {
    public enum AdType {
        IMAGE_BANNER,
        MRAID_1,
        MRAID_2,
        INTERSTITIAL,
        MODELESS_INTERSTITIAL
    }
}
