package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Saves ad details into a page.
 *
 */
final class SaveTask extends SafeRunnable {
    /** status reporter */
    private StatusRelay relay;

    /** key identifier */
    private String key;

    /** data transfer object */
    private AdConnector ad;

    /** whether details are available */
    private boolean available;

    /**
     * Creates a new update task.
     * @param relay recipient
     * @param key page key
     * @param ad container object
     * @param available <code>true</code> if details are available, <code>false</code> otherwise
     */
    SaveTask(StatusRelay relay, String key, AdConnector ad, boolean available) {
        this.relay = relay;
        this.key = key;
        this.ad = ad;
        this.available = available;
    }

    @Override
    public void safeRun() {
        // Must run before ClearTask nulls the page map. A key with no page is skipped, and the
        // available flag is passed to the page unchanged.
        Page page = relay.pages.get(key);
        if (page != null) {
            page.applyAd(ad, available);
        }
    }
}
