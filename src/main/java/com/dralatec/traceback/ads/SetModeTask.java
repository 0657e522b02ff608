package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
* Updates page mode.
*
*/
final class SetModeTask extends SafeRunnable {
    /** status reporter */
    private StatusRelay relay;

    /** key identifier */
    private String key;

    /** desired page mode */
    private Page.PageMode mode;

    /**
     * Creates a new update task.
     * @param relay recipient
     * @param key page key
     * @param mode target page mode
     */
    SetModeTask(StatusRelay relay, String key, Page.PageMode mode) {
        this.relay = relay;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public void safeRun() {
        // Must run before ClearTask nulls the page map. A key with no page is skipped, so a late
        // task changes nothing.
        Page page = relay.pages.get(key);
        if (page != null) {
            page.setMode(mode);
        }
    }
}
