// Stand-in for the InMobi SDK: only the members this library calls; loads and shows nothing.
package com.inmobi.ads;

public class InMobiBanner {
    public interface BannerAdListener {
    }
}
