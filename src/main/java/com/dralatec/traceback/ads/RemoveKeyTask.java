/*
 * Queued by removeAsync: on the worker thread it deletes the key through AsyncKeevaStore.remove,
 * with no callback to signal completion.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class RemoveKeyTask extends SafeRunnable {
    private String key;
    private AsyncKeevaStore store;
    private AsyncKeevaStore.ItemCallback callback;

    RemoveKeyTask(AsyncKeevaStore store, String key) {
        this.store = store;
        this.key = key;
        this.callback = null;
    }

    @Override
    public void safeRun() {
        this.store.remove(key);
        AsyncKeevaStore.advanceCounters();
    }
}
