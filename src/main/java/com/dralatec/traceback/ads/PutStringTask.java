/*
 * Queued by putStringAsync: when run on the store's worker thread, it writes the pair through
 * AsyncKeevaStore.putString and reports nothing back to the caller.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class PutStringTask extends SafeRunnable {
    private String key;
    private String value;
    private AsyncKeevaStore store;
    private AsyncKeevaStore.ItemCallback callback;

    PutStringTask(AsyncKeevaStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
        this.callback = null;
    }

    @Override
    public void safeRun() {
        this.store.putString(key, value);
        AsyncKeevaStore.advanceCounters();
    }
}
