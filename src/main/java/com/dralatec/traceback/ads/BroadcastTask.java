/*
 * Deferred form of a BroadcastHandler call. It holds the handler, context and intent captured in
 * onReceive, and when the manager runs it, it invokes the handler's function with the same
 * argument order as the direct path.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.SafeRunnable;

final class BroadcastTask extends SafeRunnable {
    private BroadcastHandler owner;
    private Context val$context;
    private Intent val$intent;

    BroadcastTask(BroadcastHandler broadcastHandler, Context context, Intent intent) {
        this.owner = broadcastHandler;
        this.val$context = context;
        this.val$intent = intent;
    }

    @Override
    public final void safeRun() {
        BroadcastHandler handler = this.owner;
        handler.function.invoke(this.owner.scope, this.owner.manager, EventBinder.buildArguments(this.owner.args, new Object[]{handler, this.val$context, this.val$intent}));
    }
}
