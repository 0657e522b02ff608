package com.dralatec.traceback.ads;

/**
 * Told once per frame while the FrameTicker runs.
 */
public interface FrameListener {
    void onComplete();
}
