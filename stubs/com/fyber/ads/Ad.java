// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.ads;

public class Ad {

    public AdFormat getAdFormat() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }

    public boolean canStart() {
        return false;
    }
}
