/*
 * Passes the string read by a GetStringTask to that task's StringCallback when
 * TaskRunner.runOnUiThread runs it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class GetStringCallbackTask extends SafeRunnable {
    private GetStringTask parentTask;
    private String value;

    GetStringCallbackTask(GetStringTask parentTask, String value) {
        this.parentTask = parentTask;
        this.value = value;
    }

    @Override
    public void safeRun() {
        parentTask.callback.onStringResult(value);
    }
}
