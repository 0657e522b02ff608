package com.dralatec.traceback.ads;

/**
 * Receives a message when a call completes
 */
public interface Callback3 {

    /**
     * Called when the call completes
     */
    void onComplete();
}
