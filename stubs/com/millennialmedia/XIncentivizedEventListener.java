// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia;

public interface XIncentivizedEventListener {
    default boolean onVideoComplete() {
        return false;
    }

    default boolean onCustomEvent(XIncentiveEvent event) {
        return false;
    }

    class XIncentiveEvent {
    }
}
