/*
 * Runnable queued by PreparedListenerWrapper. safeRun replays one prepared event on the wrapped
 * listener, using the hook and MediaPlayer captured when the event was received.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PreparedTask extends SafeRunnable {
    private PreparedListenerWrapper owner;
    private PreparedHook val$wrapper;
    private MediaPlayer val$mediaPlayer;

    PreparedTask(PreparedListenerWrapper preparedListenerWrapper, PreparedHook hook, MediaPlayer mediaPlayer) {
        this.owner = preparedListenerWrapper;
        this.val$wrapper = hook;
        this.val$mediaPlayer = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        this.owner.callback.onPrepared(this.val$wrapper, this.val$mediaPlayer);
    }
}
