// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia;

public interface BidRequestListener {
    default void onRequestSucceeded(String bidPrice) {
    }

    default void onRequestFailed(BidRequestErrorStatus errorStatus) {
    }
}
