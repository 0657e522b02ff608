/*
 * Wraps a ClickHook listener so that each click reaches it on the manager's connector thread
 * instead of on the thread that reported the click.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickListenerWrapper implements ClickHook.Listener {
    final ClickHook.Listener callback;
    private EventBinder binder;
    private AdHandlerManager manager;

    ClickListenerWrapper(EventBinder eventBinder, AdHandlerManager adHandlerManager, ClickHook.Listener listener) {
        this.binder = eventBinder;
        this.manager = adHandlerManager;
        this.callback = listener;
    }

    @Override
    public final void onClicked(final ClickHook hook, final View view) {
        // The hook and view are final parameters, so the queued runnable sees the values of this
        // click even if other clicks arrive before it runs.
        this.manager.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                ClickListenerWrapper.this.callback.onClicked(hook, view);
            }
        });
    }
}
