/*
 * Relays an Android broadcast to a bound script function, passing the receiver, the context and
 * the intent ahead of the bound arguments. When the direct flag is set, the function runs inside
 * onReceive on the thread delivering the broadcast. Otherwise a BroadcastTask is queued through
 * the manager's runOnConnectorThread.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BroadcastHandler extends BroadcastReceiver {
    final List args;
    private EventBinder binder;
    final ScriptFunction function;
    final AdHandlerManager manager;
    final Scope2 scope;
    private boolean direct;

    BroadcastHandler(EventBinder eventBinder, boolean z, ScriptFunction function, Scope2 scope, AdHandlerManager adHandlerManager, List list) {
        this.binder = eventBinder;
        this.direct = z;
        this.function = function;
        this.scope = scope;
        this.manager = adHandlerManager;
        this.args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The direct flag is fixed at construction. EventBinder.createBroadcastReceiver sets it
        // from an optional boolean element of the script call.
        if (this.direct) {
            this.function.invoke(this.scope, this.manager, EventBinder.buildArguments(this.args, new Object[]{this, context, intent}));
            return;
        }
        this.manager.runOnConnectorThread(new BroadcastTask(this, context, intent));
    }
}
