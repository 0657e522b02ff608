/*
 * Hands the expiry result computed by an IsExpiredTask to that task's BooleanCallback when
 * TaskRunner.runOnUiThread runs it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class IsExpiredCallbackTask extends SafeRunnable {
    private IsExpiredTask parentTask;
    private boolean expired;

    IsExpiredCallbackTask(IsExpiredTask parentTask, boolean expired) {
        this.parentTask = parentTask;
        this.expired = expired;
    }

    @Override
    public void safeRun() {
        parentTask.callback.onBooleanResult(expired);
    }
}
