/*
 * Adds a prepared touch overlay to a view group so that it fills the whole group, then registers
 * the group's layout listener, making sure that listener is registered only once.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralatec.traceback.SafeRunnable;

/**
 * Task to add an overlay on a specified viewGroup and remove/add listeners as appropriate.
 */
final class AddOverlayTask extends SafeRunnable {

    private ViewGroup group;
    private View.OnLayoutChangeListener listener;
    private RelativeLayout overlay;
    private TouchTracker tracker;
    /**
     * Task to add an overlay.
     */
    AddOverlayTask(TouchTracker tracker, ViewGroup group, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.tracker = tracker;
        this.group = group;
        this.overlay = overlay;
        this.listener = listener;
    }
    @Override
    public final void safeRun() {
        // Setting MATCH_PARENT in both directions makes the overlay cover the group's full area,
        // so a touch anywhere in the group reaches the overlay first.
        group.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is removed before it is added. If this task runs again for the same group,
        // the listener stays registered once, and one layout pass does not start several re-attach
        // attempts.
        group.removeOnLayoutChangeListener(listener);
        group.addOnLayoutChangeListener(listener);
    }
}
