// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {

    public AdContent getAdContent() {
        return null;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return null;
    }

    // The library calls only these two members on what getAdContent() returns; the type's name is this stand-in's own.
    public interface AdContent {
        boolean isVideoAd();

        String getClickThroughUrl();
    }
}
