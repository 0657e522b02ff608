/*
 * Carries a key, a callback and an age limit, the limit measured in the same units as
 * UrlHelper.getTimeMillis, from isExpiredAsync. On the worker thread it calls
 * AsyncKeevaStore.isExpired and sends the result through IsExpiredCallbackTask to
 * TaskRunner.runOnUiThread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class IsExpiredTask extends SafeRunnable {
    final AsyncKeevaStore.BooleanCallback callback;
    private String key;
    private AsyncKeevaStore store;
    private long timeOut;

    IsExpiredTask(
            AsyncKeevaStore store,
            String key,
            long timeOut,
            AsyncKeevaStore.BooleanCallback callback) {
        this.store = store;
        this.key = key;
        this.timeOut = timeOut;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        final boolean result = this.store.isExpired(
                key, timeOut);
        TaskRunner.runOnUiThread(new IsExpiredCallbackTask(this, result));
    }
}
