package com.dralatec.traceback.ads;

import android.app.Activity;

/**
 * Told by ActivityWatcher when a watched activity is paused for good
 * (no other lifecycle event within the delay) and when it is resumed after that.
 */
public interface ActivityListener {
    void onResumed(Activity activity);

    void onPaused(Activity activity);
}
