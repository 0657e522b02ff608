/*
 * Reads one key through AsyncKeevaStore.getString on the store's worker thread, then hands the
 * value to TaskRunner.runOnUiThread inside a GetStringCallbackTask, which calls the stored
 * callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class GetStringTask extends SafeRunnable {
    final AsyncKeevaStore.StringCallback callback;
    private String key;
    private AsyncKeevaStore store;

    GetStringTask(AsyncKeevaStore store, String key, AsyncKeevaStore.StringCallback callback) {
        this.store = store;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        final String result = this.store.getString(key);
        TaskRunner.runOnUiThread(new GetStringCallbackTask(this, result));
    }
}
