package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Sets the kind of given page.
 *
 */
final class MarkTask extends SafeRunnable {
    /** status reporter */
    private StatusRelay relay;

    /** key identifier */
    private String key;

    /** desired page kind */
    private Page.PageKind kind;

    /**
     * Creates a new mark task.
     * @param relay recipient
     * @param key page key
     * @param kind target page kind
     */
    MarkTask(StatusRelay relay, String key, Page.PageKind kind) {
        this.relay = relay;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void safeRun() {
        // Must run before ClearTask nulls the page map. A key with no page is skipped without
        // error.
        Page page = relay.pages.get(key);
        if (page != null) {
            page.setKind(kind);
        }
    }
}
