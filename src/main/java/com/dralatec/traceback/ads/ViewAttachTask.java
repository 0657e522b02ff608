/*
 * Queued form of one ViewAttachListener dispatch. safeRun invokes the function chosen for that
 * event (attach or detach) with the owner's scope and manager and the argument list built when the
 * event arrived.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ViewAttachTask extends SafeRunnable {
    private ViewAttachListener owner;
    private ScriptFunction val$function;
    private List val$activeArgs;

    ViewAttachTask(ViewAttachListener viewAttachListener, ScriptFunction function, List list) {
        this.owner = viewAttachListener;
        this.val$function = function;
        this.val$activeArgs = list;
    }

    @Override
    public final void safeRun() {
        this.val$function.invoke(this.owner.scope, this.owner.manager, this.val$activeArgs);
    }
}
