/*
 * Runs one tick of FrameTicker's frame loop. Under the ticker's monitor it ends the loop if
 * running was cleared; otherwise it notifies every registered FrameListener and books the next
 * tick, through Choreographer where available and with a 50 ms main-thread delay on older
 * releases.
 */
package com.dralatec.traceback.ads;

import android.os.Build;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

final class FrameLoop extends SafeRunnable {
    private FrameTicker
            owner;

    FrameLoop(FrameTicker self) {
        owner = self;
    }

    @Override
    public final void safeRun() {
        synchronized (owner) {
            // We need to continue looping only
            // if the loop owner still wants it.
            if (owner.running == false) {
                // Clearing the callback lets a later loop started by scheduleFrame build its own
                // callback bound to its new FrameLoop.
                owner.frameCallback = null;
                return;
            }

            // Notify every listener of this frame.
            for (FrameListener callback: owner.listeners) {
                callback.onComplete();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The callback is created once per loop and reused for every later frame, because
                // Choreographer runs a posted callback only once.
                if (owner.frameCallback == null)
                    owner.frameCallback =
                            new FrameLoopCallback(this);

                Choreographer choreographer =
                        Choreographer.getInstance();
                choreographer.postFrameCallback(
                        owner.frameCallback);
            }

            else {
                owner.mainHandler.postDelayed(this, 50L);
            }
        }
    }
}
