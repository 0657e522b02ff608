// Stand-in for the Facebook Audience Network SDK: only the members this library calls; loads and shows nothing.
package com.facebook.ads;

public class Ad {
    public String getPlacementId() {
        return null;
    }
}
