package com.dralatec.traceback.ads;

/**
 * Told by the task pollers (ActivityPoller and its subclasses) when the app is
 * seen going to the background and coming back to the foreground.
 */
public interface LifecycleListener {
    void onBackgroundDetected();

    void onForegroundDetected();
}
