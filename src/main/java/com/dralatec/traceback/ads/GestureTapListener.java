/*
 * Reports confirmed single taps to a bound script function, passing the listener and the
 * MotionEvent ahead of the bound arguments. In direct mode the function runs on the gesture thread
 * and its boolean result is returned. Otherwise a GestureTapTask is queued and false is returned
 * at once.
 */
package com.dralatec.traceback.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    private List args;
    private EventBinder binder;
    private boolean direct;
    final ScriptFunction function;
    final Scope2 scope;
    final AdHandlerManager manager;

    GestureTapListener(EventBinder eventBinder, List list, boolean z, ScriptFunction function, Scope2 scope, AdHandlerManager manager) {
        this.binder = eventBinder;
        this.args = list;
        this.direct = z;
        this.function = function;
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // The argument list is built before the branch, so the direct and the queued path pass
        // exactly the same list.
        List arrayList = EventBinder.buildArguments(this.args, new Object[]{this, motionEvent});
        if (this.direct) {
            return this.function.invoke(this.scope, this.manager, arrayList).asBoolean();
        }
        this.manager.runOnConnectorThread(new GestureTapTask(this, arrayList));
        return false;
    }
}
