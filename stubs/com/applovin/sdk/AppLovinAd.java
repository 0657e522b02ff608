// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.sdk;

public class AppLovinAd {
    public long getAdIdNumber() {
        return 0L;
    }

    public AppLovinAdSize getSize() {
        return null;
    }

    public AppLovinAdType getType() {
        return null;
    }

    public String getZoneId() {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }
}
