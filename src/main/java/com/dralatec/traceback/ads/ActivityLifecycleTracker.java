/*
 * Tracks whether any of the app's activities are visible and relays lifecycle events to registered
 * callbacks through one lazily created tracker chosen by API level. On API 14 and later,
 * CallbacksLifecycleTracker registers itself for Application activity lifecycle callbacks, keeps a
 * weakly keyed set of started activities and fans each event out to every ActivityCallback. It
 * reports foreground when the set grows to one and background when it empties, unless a
 * configuration change is under way. It starts an ActivityPoller on pause and stops it on resume
 * or stop. Below API 14, LegacyLifecycleTracker answers visibility by asking ActivityManager for
 * the app's process importance. Detections arriving through the LifecycleListener methods go to
 * the single listener set with setListener.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base type holding the shared singleton, the detection listener and the callback set; subclasses
 * decide visibility and must receive initialize before they report anything useful.
 */
public abstract class ActivityLifecycleTracker implements LifecycleListener {

    /**
     * Created on the first getInstance call and never reset, so the subclass picked then is used
     * for the life of the process.
     */
    private static ActivityLifecycleTracker instance;

    /**
     * Created by the callbacks subclass in initialize or on the first pause and handed the tracker
     * itself; LegacyLifecycleTracker never sets it, so it stays null there.
     */
    protected ActivityPoller monitor;
    /**
     * Copied from isChangingConfigurations on every stop and read on the next start, so a rotation
     * neither reports background when the old instance stops nor foreground when the new one
     * starts.
     */
    boolean changingConfigurations = false;
    /**
     * Not guarded by a lock; the last setListener call wins, and while it is null detections are
     * dropped.
     */
    private LifecycleListener listener;
    /**
     * A HashSet, so adding the same callback twice registers it once and one remove unregisters
     * it; every access holds the instance lock.
     */
    private Set<ActivityCallback> callbacks = new HashSet<>();
    private ListenerRegistry registry = new ListenerRegistry();

    ActivityLifecycleTracker() {
    }

    /**
     * The static lock stops two threads from each building an instance; the SDK check picks the
     * callbacks-based subclass when Application lifecycle callbacks exist.
     */
    public static synchronized ActivityLifecycleTracker getInstance() {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                instance = new CallbacksLifecycleTracker();
            } else {
                LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern());
                instance = new LegacyLifecycleTracker();
            }
        }
        return instance;
    }

    public final void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public final synchronized void addCallback(ActivityCallback callback) {
        callbacks.add(callback);
    }

    public final synchronized void removeCallback(ActivityCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Returns a snapshot taken under the lock, so a callback may add or remove callbacks while the
     * caller iterates without a ConcurrentModificationException.
     */
    protected final synchronized List<ActivityCallback> getCallbackList() {
        final List<ActivityCallback> list = new ArrayList<>(callbacks);
        return list;
    }

    /**
     * Forwards to the listener if one is set; otherwise the detection is ignored.
     */
    @Override
    public final void onBackgroundDetected() {
        if (listener != null) {
            listener.onBackgroundDetected();
        }
    }

    @Override
    public final void onForegroundDetected() {
        if (listener != null) {
            listener.onForegroundDetected();
        }
    }

    /**
     * True when at least one activity of this app is considered visible or foreground.
     */
    public abstract boolean hasStartedActivities();

    public abstract Activity getCurrentActivity();

    public abstract void initialize(Application app, Activity current);

    /**
     * Event-driven tracker: every lifecycle method runs the callbacks inside try/catch, so an
     * exception ends that loop early but never reaches the platform caller.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static final class CallbacksLifecycleTracker extends ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Keys are held weakly, so an activity that is collected without being stopped drops out;
         * the value is always true and only the key count matters.
         */
        private Map<Activity, Boolean> visibleActivities = new WeakHashMap<>();
        /**
         * Non-null once initialized, which makes later initialize calls no-ops and prevents a
         * second callback registration.
         */
        private WeakReference<Application> applicationRef;
        private WeakReference<Activity> activityRef;

        private CallbacksLifecycleTracker() {
        }

        @Override
        public final void initialize(Application app, Activity activity) {
            synchronized (this) {
                if (applicationRef == null) {
                    applicationRef = new WeakReference<Application>(app);
                    Context c = app.getApplicationContext();
                    // API 23 and later get RecentTaskCleaner; earlier levels get
                    // RunningTaskPoller, both built on the application context so no activity is
                    // retained.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        monitor = new RecentTaskCleaner(c, this);
                    } else {
                        monitor = new RunningTaskPoller(c, this);
                    }
                    if (activity != null) {
                        activityRef = new WeakReference<Activity>(activity);
                        DeviceInfo2.initFromActivity(activity);
                        // Re-entering the lock this thread already holds does not block.
                        synchronized (this) {
                            // An activity already started before registration never delivers
                            // onActivityStarted, so seeding it lets its later stop bring the count
                            // to zero.
                            visibleActivities.put(activity, true);
                        }
                    }
                    // Registration comes after the fields are set, so an event arriving straight
                    // away sees a ready tracker.
                    app.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // activityRef is written from lifecycle callbacks without a lock; the result is null
            // before any activity is recorded or after it has been collected.
            if (activityRef != null) {
                return activityRef.get();
            }
            return null;
        }

        @Override
        public final synchronized boolean hasStartedActivities() {
            return visibleActivities.size() > 0;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(37, '\0', 18).intern() + activity);
            try {
                activityRef = new WeakReference<Activity>(activity);
                DeviceInfo2.initFromActivity(activity);
                for (ActivityCallback activityCallback : getCallbackList()) {
                    activityCallback.onActivityResumed(activity);
                }
            } catch (Exception e) {
                TraceLogger.logError(decodeString(0, '\0', 37).intern(), decodeString(55, '\0', 26).intern(), e, false);
            }
            if (monitor != null) {
                monitor.stopPolling();
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(81, '\0', 17).intern() + activity);
            try {
                for (ActivityCallback callback : getCallbackList()) {
                    callback.onActivityPaused(activity);
                }
            } catch (Exception e) {
                TraceLogger.logError(decodeString(0, '\0', 37).intern(), decodeString(98, '\ud1b4', 25).intern(), e, false);
            }
            if (monitor == null) {
                Context c = activity.getApplicationContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    monitor = new RecentTaskCleaner(c, this);
                } else {
                    monitor = new RunningTaskPoller(c, this);
                }
            }
            monitor.startPolling();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(123, '\u468e', 18).intern() + activity);
            try {
                synchronized (ActivityLifecycleTracker.class) {
                    if (activityRef == null) {
                        activityRef = new WeakReference<Activity>(activity);
                        DeviceInfo2.initFromActivity(activity);
                        ActivityLifecycleTracker.class.notifyAll();
                    }
                }
                for (ActivityCallback activityCallback : getCallbackList()) {
                    activityCallback.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                TraceLogger.logError(decodeString(0, '\0', 37).intern(), decodeString(141, '\0', 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(167, '\0', 18).intern() + activity);
            try {
                if (activityRef == null) {
                    activityRef = new WeakReference<Activity>(activity);
                    DeviceInfo2.initFromActivity(activity);
                }
                // One activity class is excluded from the visible set and the foreground notification
                boolean excluded = activity.getLocalClassName().equals(decodeString(185, '\u15fe', 43).intern());
                synchronized (this) {
                    if (!excluded) {
                        visibleActivities.put(activity, true);
                    }
                }
                for (ActivityCallback activityCallback : getCallbackList()) {
                    activityCallback.onActivityStarted(activity);
                }

                if (!excluded) {
                    synchronized (this) {
                        // Size one means this start is the first visible activity; foreground
                        // callbacks run while the tracker lock is held.
                        if (visibleActivities.size() == 1 && !changingConfigurations) {
                            notifyAppReturnedToForeground(activity);
                            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(228, '\0', 17).intern());
                        } else {
                            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(245, '\u6441', 16).intern());
                        }
                    }
                }
            } catch (Exception e) {
                TraceLogger.logError(decodeString(0, '\0', 37).intern(), decodeString(261, '\u53ca', 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {

            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(287, '\0', 18).intern() + activity);
            try {
                for (ActivityCallback activityCallback : getCallbackList()) {
                    activityCallback.onActivityStopped(activity);
                }

                changingConfigurations = activity.isChangingConfigurations();
                // Stays -1 when the activity was never tracked or is the excluded class, which
                // skips both background and the log.
                int numActivities = -1;
                synchronized (this) {
                    if (visibleActivities.containsKey(activity)) {
                        if (!activity.getLocalClassName().equals(decodeString(185, '\u15fe', 43).intern())) {
                            visibleActivities.remove(activity);
                            numActivities = visibleActivities.size();
                        }
                    }
                }
                if (numActivities >= 0) {
                    // Example: A is the only visible activity and stops normally, so the size
                    // drops to 0 and background is sent outside the lock; if A stops for a
                    // rotation, nothing is sent.
                    if (numActivities == 0 && !changingConfigurations) {
                        // they're all hidden
                        notifyAppSentToBackground(activity);
                        LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(305, '\ue4b0', 17).intern());
                    } else {
                        LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(245, '\u6441', 16).intern());
                    }
                }

            } catch (Exception e) {
                TraceLogger.logError(decodeString(0, '\0', 37).intern(), decodeString(322, '\0', 26).intern(), e, false);
            }
            // Polling stops once a stop has been processed.
            if (monitor != null) {
                monitor.stopPolling();
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(348, '\0', 28).intern() + activity);
            try {
                for (ActivityCallback activityCallback : getCallbackList()) {
                    activityCallback.onActivitySaveInstanceState(activity, outState);
                }
            } catch (Exception e) {
                TraceLogger.logError(decodeString(0, '\0', 37).intern(), decodeString(376, '\0', 36).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            LogUtils.LogDebug(decodeString(0, '\0', 37).intern(), decodeString(412, '\0', 20).intern() + activity);
            try {
                for (ActivityCallback activityCallback : getCallbackList()) {
                    activityCallback.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                TraceLogger.logError(decodeString(0, '\0', 37).intern(), decodeString(432, '\0', 28).intern(), e, false);
            }
        }

        /**
         * Called from onActivityStopped after the lock is released.
         */
        private void notifyAppSentToBackground(Activity activity) {
            for (ActivityCallback activityCallback : getCallbackList()) {
                activityCallback.onAppSentToBackground(activity);
            }
        }

        /**
         * Called from onActivityStarted while the tracker lock is held, so a callback that blocks
         * on this tracker from another thread could stall.
         */
        private void notifyAppReturnedToForeground(Activity activity) {
            for (ActivityCallback activityCallback : getCallbackList()) {
                activityCallback.onAppReturnedToForeground(activity);
            }
        }

        private static char[] decodeTable = {};
        /**
         * Multiplied by the character index, so each position gets a different mask.
         */
        private static long decodeKey = 5661564160840533506L;

        // Decodes a string stored in the table at the given offset
        private static String decodeString(int idx, char decodeStart, int length) {
            // Each output char is the table char at idx + i XORed with the low 16 bits of
            // decodeKey * i and with decodeStart; at i = 0 the key term is zero, so the first char
            // is just table[idx] ^ decodeStart.
            char[] code = new char[length];
            for (int i = 0; i < length; ++i) {
                code[i] = (char) (decodeTable[idx + i] ^ (decodeKey * i) ^ decodeStart);
            }
            return new String(code);
        }
    }

    /**
     * Tracker for API levels below 14: it gets no per-activity events, so nothing here invokes the
     * registered callbacks and visibility is checked on demand.
     */
    static final class LegacyLifecycleTracker extends ActivityLifecycleTracker {
        private Context context;

        private LegacyLifecycleTracker() {

        }

        @Override
        public final synchronized void initialize(Application app, Activity activity) {
            if (app != null) {
                context = app.getApplicationContext();
            } else if (activity != null) {
                context = activity.getApplicationContext();
            }
        }

        @Override
        public final boolean hasStartedActivities() {
            ActivityManager manager = (ActivityManager) context.getSystemService(decodeString(0, '\0', 8).intern());
            List<ActivityManager.RunningAppProcessInfo> tasks = manager.getRunningAppProcesses();

            if (tasks == null) {
                return false;
            }

            String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo processInfo : tasks) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.processName.equals(packageName)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final Activity getCurrentActivity() {
            return null;
        }

        private static char[] decodeTable = {};
        private static long decodeKey = -6809602230987955067L;

        // Decodes a string stored in the table at the given offset
        private static String decodeString(int idx, char decodeStart, int length) {
            // Same scheme as the other subclass's decoder, but with this class's own key and
            // table.
            char[] code = new char[length];
            for (int i = 0; i < length; ++i) {
                code[i] = (char) (decodeTable[idx + i] ^ (decodeKey * i) ^ decodeStart);
            }
            return new String(code);
        }
    }

    //===== EXP DECODER =====//
    private static long xorKey = -4065829020840914168L;

    // The first character is the key for the remaining characters
    private static String decodeString(String string) {
        // Output is one char shorter than the input: char i of the input is XORed with i times the
        // leading key char and then with xorKey, and the long result is cut to 16 bits. A
        // five-char input yields four chars.
        char[] enc = string.toCharArray();

        char cipherKey = enc[0];
        char[] dec = new char[enc.length - 1];

        for (int i = 1; i < enc.length; ++i) {
            dec[i - 1] = (char) ((enc[i] ^ (i * cipherKey)) ^ xorKey);
        }
        return new String(dec);
    }
    //===== EXP DECODER =====//
}
