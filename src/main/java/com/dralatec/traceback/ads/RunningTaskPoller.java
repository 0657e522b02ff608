package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Checks the running tasks of this app and hands the top activity of each to the poller.
 */
public final class RunningTaskPoller extends ActivityPoller {

    public RunningTaskPoller(Context context, LifecycleListener listener) {
        super(context, listener);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void poll() {
        for (ActivityManager.RunningTaskInfo info : activityManager.getRunningTasks(10)) {
            if ((info != null) && isPackage(info.baseActivity.getPackageName())) {
                handleComponent(info.topActivity);
            }
        }
    }

}
