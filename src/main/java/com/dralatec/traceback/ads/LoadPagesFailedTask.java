/*
 * Gives the LoadPagesTask's PagesListener a new empty list when run, so a failed load still
 * produces a callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;

final class LoadPagesFailedTask extends SafeRunnable {

    private LoadPagesTask outer;

    LoadPagesFailedTask(LoadPagesTask outer) {
        this.outer = outer;
    }

    @Override
    public final void safeRun() {
        outer.listener.onPages(new ArrayList<Page2>());
    }
}
