/*
 * Wraps a TouchHook listener so that each touch is handed to it on the manager's connector thread,
 * with the hook, view and MotionEvent captured as finals.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchListenerWrapper implements TouchHook.Listener {
    final TouchHook.Listener callback;
    private EventBinder binder;
    private AdHandlerManager manager;

    TouchListenerWrapper(EventBinder eventBinder, AdHandlerManager adHandlerManager, TouchHook.Listener listener) {
        this.binder = eventBinder;
        this.manager = adHandlerManager;
        this.callback = listener;
    }

    @Override
    public final boolean onTouched(final TouchHook hook, final View view, final MotionEvent motionEvent) {
        this.manager.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                TouchListenerWrapper.this.callback.onTouched(hook, view, motionEvent);
            }
        });
        // The wrapped listener runs later, so its boolean result is dropped and false is returned
        // to the caller immediately.
        return false;
    }
}
