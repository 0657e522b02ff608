/*
 * Forwards prepared events to a wrapped PreparedHook listener on the manager's connector thread by
 * queuing a PreparedTask. EventBinder.bindPreparedListener installs it unless direct delivery is
 * requested.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedListenerWrapper implements PreparedHook.Listener {
    final PreparedHook.Listener callback;
    private EventBinder binder;
    private AdHandlerManager manager;

    PreparedListenerWrapper(EventBinder eventBinder, AdHandlerManager adHandlerManager, PreparedHook.Listener listener) {
        this.binder = eventBinder;
        this.manager = adHandlerManager;
        this.callback = listener;
    }

    @Override
    public final void onPrepared(PreparedHook hook, MediaPlayer mediaPlayer) {
        this.manager.runOnConnectorThread(new PreparedTask(this, hook, mediaPlayer));
    }
}
