/*
 * Frame listener that, on completion, calls a bound script function with itself placed ahead of
 * the stored arguments.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class TaskCallback implements FrameListener {
    private List args;
    private EventBinder binder;
    private ScriptFunction function;
    private AdHandlerManager manager;
    private Scope2 scope;

    TaskCallback(EventBinder eventBinder, List list, ScriptFunction function, Scope2 scope, AdHandlerManager manager) {
        this.binder = eventBinder;
        this.args = list;
        this.function = function;
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public final void onComplete() {
        // The stored list is shared across calls, so it must accept add and remove. Each call
        // inserts itself at index 0 and removes it after invoke returns, so the list is back to
        // its original contents between completions.
        this.args.add(0, this);
        this.function.invoke(this.scope, this.manager, this.args);
        this.args.remove(0);
    }
}
