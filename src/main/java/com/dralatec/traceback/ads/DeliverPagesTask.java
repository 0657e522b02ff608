/*
 * Passes the page list collected by a LoadPagesTask to that task's PagesListener when run.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class DeliverPagesTask extends SafeRunnable {

    private LoadPagesTask outer;
    private List pages;

    DeliverPagesTask(LoadPagesTask outer, List pages) {
        this.outer = outer;
        this.pages = pages;
    }

    @Override
    public final void safeRun() {
        outer.listener.onPages(pages);
    }
}
