/*
 * Delivers the map found by a GetMapTask to that task's MapCallback when TaskRunner.runOnUiThread
 * runs it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

final class GetMapCallbackTask extends SafeRunnable {
    private GetMapTask parentTask;
    private HashMap map;

    GetMapCallbackTask(GetMapTask parentTask, HashMap map) {
        this.parentTask = parentTask;
        this.map = map;
    }

    @Override
    public void safeRun() {
        parentTask.callback.onMapResult(map);
    }
}
