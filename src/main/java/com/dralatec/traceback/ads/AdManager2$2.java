/*
 * Runnable that, when run, calls shutdown on the status source captured at construction and does
 * nothing else.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Runnable that safely shuts down a StatusSource.
 */
final class AdManager2$2 extends SafeRunnable {
    private AdManager2 owner;
    private StatusSource task;

    AdManager2$2(AdManager2 owner, StatusSource task) {
        super();

        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void safeRun() {
        task.shutdown();
    }
}
