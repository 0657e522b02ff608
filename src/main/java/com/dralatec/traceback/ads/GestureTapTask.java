/*
 * Queued form of a GestureTapListener call. safeRun invokes the listener's function with the
 * argument list built at tap time, and the function's result is dropped.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class GestureTapTask extends SafeRunnable {
    private GestureTapListener owner;
    private List val$activeArgs;

    GestureTapTask(GestureTapListener gestureTapListener, List list) {
        this.owner = gestureTapListener;
        this.val$activeArgs = list;
    }

    @Override
    public final void safeRun() {
        this.owner.function.invoke(this.owner.scope, this.owner.manager, this.val$activeArgs);
    }
}
