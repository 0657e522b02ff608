// Stand-in for the AdColony SDK: only the members this library calls; loads and shows nothing.
package com.adcolony.sdk;

public class AdColonyZone {

    public int getZoneType() {
        return 0;
    }

    public boolean isRewarded() {
        return false;
    }
}
