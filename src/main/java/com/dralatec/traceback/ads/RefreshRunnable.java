/*
 * Runs one more refresh using the context and listener kept by its RefreshCallback, for delayed
 * retries and periodic refreshes.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class RefreshRunnable extends SafeRunnable {
    private RefreshCallback callback;

    RefreshRunnable(RefreshCallback callback1) {
        callback = callback1;
    }

    @Override
    public final void safeRun() {
        callback.configManager.refresh(callback.context, callback.listener);
    }
}
