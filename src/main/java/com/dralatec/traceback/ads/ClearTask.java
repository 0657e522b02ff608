package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Clears references held by the status reporter.
 *
 */
final class ClearTask extends SafeRunnable {
    /** status reporter */
    private StatusRelay relay;

    /**
     * Creates a new clear task.
     * @param relay recipient
     */
    ClearTask(StatusRelay relay) {
        this.relay = relay;
    }

    @Override
    public void safeRun() {
        // With no handler, later status messages neither cancel nor schedule a timeout report.
        relay.handler = null;
        relay.pages.clear();
        relay.pages = null;
        relay.listener = null;
    }
}
