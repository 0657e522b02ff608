/*
 * Deferred LayoutChangeListener call. safeRun invokes the owner's function with the owner's scope
 * and manager and the argument list built when the layout changed.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class LayoutChangeTask extends SafeRunnable {
    private LayoutChangeListener owner;
    private List val$activeArgs;

    LayoutChangeTask(LayoutChangeListener layoutChangeListener, List list) {
        this.owner = layoutChangeListener;
        this.val$activeArgs = list;
    }

    @Override
    public final void safeRun() {
        this.owner.function.invoke(this.owner.scope, this.owner.manager, this.val$activeArgs);
    }
}
