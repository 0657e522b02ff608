package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity lifecycle events handed out by ActivityLifecycleTracker: the seven
 * Application.ActivityLifecycleCallbacks events plus the app going to the
 * background (no started activity left) and coming back.
 */
public interface ActivityCallback {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    void onAppSentToBackground(Activity activity);

    void onAppReturnedToForeground(Activity activity);
}
