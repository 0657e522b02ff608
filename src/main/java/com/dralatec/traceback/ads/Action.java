package com.dralatec.traceback.ads;

/**
 * Runs when connectivity comes back (see {@link ConnectivityReceiver}).
 */
public interface Action {
    void execute();
}
