/*
 * Task that ActivityWatcher posts 500 ms after a pause. If it is not removed before then, it marks
 * the watcher as waiting for a resume and gives the paused activity to the listener, if one is
 * set.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class DelayedPause extends SafeRunnable {
    private ActivityWatcher watcher;
    private Activity activity;

    DelayedPause(ActivityWatcher watcher, Activity activity) {
        super();
        this.watcher = watcher;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        watcher.pendingResume = true;
        if (watcher.listener != null) {
            watcher.listener.onPaused(activity);
        }
    }

}
