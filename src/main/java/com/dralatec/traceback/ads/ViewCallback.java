package com.dralatec.traceback.ads;

import android.view.View;

/**
 * Told by VisibleViewTracker, on the main thread, when a tracked view appears or goes away.
 */
public interface ViewCallback {
    void onViewAppeared(View view);

    void onViewDisappeared(View view);
}
