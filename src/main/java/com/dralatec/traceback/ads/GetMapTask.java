/*
 * Runs on the store's worker thread: it fetches the query through AsyncKeevaStore.getEntries, then
 * passes the map to TaskRunner.runOnUiThread inside a GetMapCallbackTask, which reads this task's
 * package-visible callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

final class GetMapTask extends SafeRunnable {
    final AsyncKeevaStore.MapCallback callback;
    private String key;
    private AsyncKeevaStore store;

    GetMapTask(AsyncKeevaStore store, String key, AsyncKeevaStore.MapCallback callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        final HashMap<String, String> result = this.store.getEntries(key);
        TaskRunner.runOnUiThread(new GetMapCallbackTask(this, result));
    }
}
