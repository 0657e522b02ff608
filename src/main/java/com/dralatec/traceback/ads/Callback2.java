package com.dralatec.traceback.ads;

/**
 * Runs once the remote configuration is ready (see {@link ConfigManager#queuePending}).
 */
public interface Callback2 {
    void onReady();
}
