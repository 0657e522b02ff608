/*
 * Holds a count computed by CountPagesTask and passes it to that task's CountListener when run.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class NotifyCountTask extends SafeRunnable {

    private CountPagesTask outer;
    private int count;

    NotifyCountTask(CountPagesTask outer, int count) {
        this.outer = outer;
        this.count = count;
    }

    @Override
    public final void safeRun() {
        outer.listener.onCount(this.count);
    }
}
