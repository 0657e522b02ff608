package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * A callback that connector code hands to AdsEventHandler.onCallbackReceived to run on the
 * connector thread.
 */
public abstract class CallbackMessage extends SafeRunnable {
}
