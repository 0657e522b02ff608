// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {

    public InneractiveAdSpot getAdSpot() {
        return null;
    }

    public EventsListener getEventsListener() {
        return null;
    }

    public InneractiveContentController getSelectedContentController() {
        return null;
    }

    public interface EventsListener {
    }
}
