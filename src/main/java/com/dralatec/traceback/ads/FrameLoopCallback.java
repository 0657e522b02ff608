/*
 * Bridges Choreographer frame events back into a FrameLoop, so each frame runs one tick, which
 * then posts this callback again.
 */
package com.dralatec.traceback.ads;

import android.view.Choreographer;

final class FrameLoopCallback implements
        Choreographer.FrameCallback {
    private FrameLoop loop;

    FrameLoopCallback(FrameLoop self) {
        loop = self;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Continue the loop!
        loop.run();
    }
}
