/*
 * Queued by putStringWithTimestampAsync: on the worker thread it calls putStringWithTimestamp,
 * which stores the value and, under the suffixed key, the current time that isExpired later
 * checks.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class PutStringWithTimestampTask extends SafeRunnable {
    private String key;
    private String value;
    private AsyncKeevaStore store;
    private AsyncKeevaStore.ItemCallback callback;

    PutStringWithTimestampTask(AsyncKeevaStore store,
                               String key,
                               String value
    ) {
        this.store = store;
        this.key = key;
        this.value = value;
        this.callback = null;
    }

    @Override
    public void safeRun() {
        this.store
                .putStringWithTimestamp(
                        key, value);
        AsyncKeevaStore.advanceCounters();
    }
}
