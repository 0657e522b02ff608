/*
 * Requires API 23 or higher. On each poll it walks this app's tasks from
 * ActivityManager.getAppTasks. For each task whose base activity belongs to a package that the
 * inherited isPackage accepts, it passes that task's top activity to handleComponent.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class RecentTaskCleaner extends ActivityPoller {

    public RecentTaskCleaner(Context context, LifecycleListener listener) {
        super(context, listener);
    }

    @Override
    public final void poll() {
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // getTaskInfo and baseActivity may be null, so the checks run before getPackageName is
            // called.
            if (info != null &&
                info.baseActivity != null &&
                isPackage(info.baseActivity.getPackageName()))
            {
                ComponentName componentName = info.baseActivity;
                // The package is matched on the base activity, but the component handed on is the
                // top one, which is the activity currently on top of that task.
                handleComponent(info.topActivity);
            }
        }
    }
}
