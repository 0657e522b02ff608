/*
 * Holds the app's remote configuration as a single shared manager and tells registered callbacks
 * when a fresh copy has arrived. getInstance creates one ConfigManagerImpl, and init must be
 * called next to open the local store, bind a main-thread handler, build the settings, counter and
 * flag stores around one RemoteConfig, apply the cached JSON and create the callback queues.
 * refresh sends device info to the server, and its RefreshCallback applies the reply and calls
 * refreshNow. refreshNow posts a task that marks the manager online and notifies every waiting
 * callback. Registration and notification both run as tasks on the main-thread handler, and
 * release drops that handler, which stops later registrations and scheduled refreshes.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton manager of remote configuration data
 */
public abstract class ConfigManager extends BaseConfig {
    /**
     * Created lazily by getInstance and never replaced afterwards; reads and writes happen under
     * the class lock.
     */
    private static ConfigManager instance;

    /**
     * Private, so only the nested implementation can subclass and construct this type.
     */
    private ConfigManager() {
    }

    /**
     * returns the instance of {@link ConfigManagerImpl}
     */
    public synchronized static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManagerImpl();
        }
        return instance;
    }

    public abstract void init(Context context, ReportSender sender, KeyProvider keyProvider, boolean offline);

    public abstract boolean isLoggedIn();

    public abstract void refresh(Context context, Config config);

    public abstract void release();

    public abstract void queuePending(Callback2 runnable);

    public abstract boolean isReady();

    public abstract boolean isRefreshing();

    public abstract double getRetryDelay();

    public abstract int getMaxRetries();

    public abstract int getRefreshInterval();

    public abstract String getApiKey();

    public abstract Map<String, AdProvider> getItems();

    public abstract boolean isItemValid(String name, String type);

    public abstract boolean isOnline();

    public abstract void addPending(Callback2 listener);

    public abstract void removePending(Callback2 listener);

    public abstract void addListener(ResourceLoader listener);

    public abstract TraceSettings getUserData();

    public abstract CounterStore getCounters();

    public abstract FlagStore getFlags();

    public abstract int getTimeout();

    static final class ConfigManagerImpl extends ConfigManager {
        static int branchKey = 1;
        static int branchState;
        /**
         * Fallback for getRetryDelay when the config JSON lacks the entry.
         */
        private final double defaultRatio;
        private final boolean defaultFlag;
        private CounterStore counters;
        private FlagStore flags;
        private TraceSettings userData;
        /**
         * 12 hours in milliseconds, 43,200,000, used by getStoredMax as the delay before the next
         * refresh after a success.
         */
        private final int halfDayTimeout;
        /**
         * 5 seconds, 5000 ms, used by getShortTimeout as the retry delay after a failed refresh.
         */
        private final int shortTimeout;
        /**
         * Set to false by init and refresh and to true by the refreshNow task. It decides whether
         * a newly registered callback runs at once or waits in a queue.
         */
        private boolean online;
        /**
         * 24 hours in milliseconds, 86,400,000, which still fits in an int; used as the default of
         * getMaxRetries.
         */
        private final int dayTimeout;
        private final String userKey;
        private ReportSender serverClient;
        private final boolean debugEnabled;
        /**
         * Bound to the main looper by init and set to null by release. Every registration method
         * and scheduleRetry check it before posting.
         */
        Handler handler;
        /**
         * Callbacks from addPending that wait for the next refreshNow; each is notified once and
         * then removed.
         */
        private List<Callback2> pendingQueue;
        /**
         * Callbacks from queuePending; these are notified on every refresh and are only removed by
         * release.
         */
        private List<Callback2> readyQueue;
        private boolean loggedIn;
        private KeyProvider keyProvider;
        /**
         * The single callback set by removePending; each call replaces it, and it is notified on
         * every refresh.
         */
        private Callback2 current;
        /**
         * Holds the cached config JSON, which loadLocalJson reads here and RefreshCallback writes
         * after each successful response.
         */
        AsyncKeevaStore localStore;
        private static long charKey = -672583860174719220L;
        private static char[] charTable = {};

        /**
         * Only fixes the fallback durations; nothing that needs a Context is built until init.
         */
        public ConfigManagerImpl() {
            this.userKey = decodeChars('\0', 3, 0).intern();
            this.dayTimeout = (int) TimeUnit.HOURS.toMillis(24);
            this.shortTimeout = (int) TimeUnit.SECONDS.toMillis(5);
            this.halfDayTimeout = (int) TimeUnit.HOURS.toMillis(12);
            this.defaultRatio = 5.0;
            this.debugEnabled = true;
            this.defaultFlag = false;
        }

        @Override
        public final void init(Context context, ReportSender sender, KeyProvider keyProvider, boolean online) {
            // Opened first because loadLocalJson, called a few lines below, reads from it.
            localStore = new AsyncKeevaStore(context, decodeChars('\0', 28, 3).intern(), decodeChars('\0', 20, 31).intern());
            serverClient = sender;
            // Starts offline until the first refreshNow task runs; the passed flag goes to
            // loggedIn instead.
            this.online = false;
            loggedIn = online;
            this.keyProvider = keyProvider;
            handler = new Handler(Looper.getMainLooper());
            // The three stores share this one RemoteConfig, and setRemoteConfig registers the same
            // object, so getRefreshInterval, getTimeout and addListener see what the stores were
            // built with.
            RemoteConfig config = new RemoteConfig();
            userData = new TraceSettings(config);
            counters = new CounterStore(config);
            flags = new FlagStore(config);
            // Applies the cache from the last run before any network reply arrives; when nothing
            // usable is cached, an empty object is applied.
            applyJson(loadLocalJson());
            setRemoteConfig(config);
            pendingQueue = new ArrayList<>();
            readyQueue = new ArrayList<>();
            int v1 = branchKey + 79;
            branchState = v1 % 128;
            int v2 = v1 % 2;
        }

        @Override
        public final TraceSettings getUserData() {
            int x = branchKey + 81;
            branchState = x % 128;
            int x1 = x % 2;
            TraceSettings traceSettings = userData;
            int x2 = branchKey + 15;
            branchState = x2 % 128;
            if (x2 % 2 == 0) {
                return traceSettings;
            }
            Object obj = null;
            obj.hashCode();
            return traceSettings;
        }

        @Override
        public final CounterStore getCounters() {
            int x = branchState + 7;
            branchKey = x % 128;
            CounterStore counterStore = counters;
            if (x % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            int x2 = branchKey + 5;
            branchState = x2 % 128;
            int x3 = x2 % 2;
            return counterStore;
        }

        @Override
        public final FlagStore getFlags() {
            int x = branchState + 91;
            branchKey = x % 128;
            FlagStore flagStore = flags;
            if (x % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return flagStore;
        }

        @Override
        public final boolean isLoggedIn() {
            int x = branchState + 35;
            branchKey = x % 128;
            int x2 = x % 2;
            boolean z = loggedIn;
            int x3 = branchKey + 5;
            branchState = x3 % 128;
            int x4 = x3 % 2;
            return z;
        }

        @Override
        public final synchronized void release() {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            TaskRunner.execute(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    pendingQueue.clear();
                    readyQueue.clear();
                    current = null;
                }
            });
            int x = branchKey + 59;
            branchState = x % 128;
            int x1 = x % 2;
        }

        @Override
        public final synchronized void applyJson(JSONObject json) {
            int x = branchKey + 11;
            branchState = x % 128;
            if (x % 2 == 0) {
                super.applyJson(json);
                userData.applyJson(json);
                counters.applyJson(json);
                flags.applyJson(json);
            } else {
                super.applyJson(json);
                userData.applyJson(json);
                counters.applyJson(json);
                flags.applyJson(json);
                int i3 = 21 / 0;
            }
            int x2 = branchKey + 67;
            branchState = x2 % 128;
            if (x2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        }

        /**
         * Despite its name, this writes the online flag that isOnline reads; loggedIn is never
         * changed after init.
         */
        public final synchronized void setLoggedIn(boolean online) {
            int x = branchKey + 77;
            branchState = x % 128;
            int x1 = x % 2;
            this.online = online;
            int x2 = branchKey + 85;
            branchState = x2 % 128;
            if (x2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        }

        @Override
        public final synchronized boolean isOnline() {
            int x = branchKey + 51;
            branchState = x % 128;
            boolean z = online;
            if (x % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            int x2 = branchKey + 105;
            branchState = x2 % 128;
            if (x2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return z;
        }

        @Override
        public final void addListener(ResourceLoader stateListener) {
            int x = branchState + 117;
            branchKey = x % 128;
            int x1 = x % 2;
            getRemoteConfig().loadSettings(stateListener);
            int x2 = branchState + 69;
            branchKey = x2 % 128;
            if (x2 % 2 == 0) {
                int i3 = 27 / 0;
            }
        }

        /**
         * Returns the parsed cached string, or an empty JSONObject when nothing is stored or the
         * text is not valid JSON, so applyJson always receives an object.
         */
        private JSONObject loadLocalJson() {
            int x = branchState + 123;
            branchKey = x % 128;
            int x2 = x % 2;
            String data = localStore.getString(decodeChars('\u4879', 13, 51).intern());
            if (data != null) {
                try {
                    JSONObject json = new JSONObject(data);
                    int x3 = branchKey + 21;
                    branchState = x3 % 128;
                    if (x3 % 2 != 0) {
                        int i1 = 23 / 0;
                    }
                    return json;
                } catch (JSONException e) {
                    // ignore
                }
            }
            return new JSONObject();
        }

        @Override
        public final void refresh(Context context, Config listener) {
            setLoggedIn(false);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject = new DeviceInfo(context, listener).collectInfo(
                        new JSONObject(),
                        serverClient.getConnection().getSettings(), true, false);
            } catch (JSONException e) {
                LogUtils.LogError(decodeChars('\0', 19, 64).intern(), decodeChars('\0', 25, 83).intern(), e);
            }
            // The reply goes to a new RefreshCallback holding this context and listener, so its
            // retries can repeat this same call.
            serverClient.send(keyProvider.getKey(decodeChars('\ue676', 6, 108).intern()), jSONObject, new RefreshCallback(this, context, listener));
            int x = branchState + 69;
            branchKey = x % 128;
            if (x % 2 == 0) {
                int i = 94 / 0;
            }
        }

        /**
         * After release the handler is null and nothing is posted, so the queues are neither
         * notified nor cleared.
         */
        final synchronized void refreshNow() {
            if (handler != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        // Setting online before notifying means callbacks that check isOnline or
                        // register again during notification see the fresh state.
                        setLoggedIn(true);
                        if (current != null) {
                            current.onReady();
                        }
                        // Loops over copies, so a callback that changes a queue during
                        // notification does not break the iteration.
                        for (Callback2 callback : new ArrayList<>(pendingQueue)) {
                            callback.onReady();
                        }
                        // Pending callbacks are one-shot, while readyQueue entries stay for future
                        // refreshes.
                        pendingQueue.clear();
                        for (Callback2 callback : new ArrayList<>(readyQueue)) {
                            callback.onReady();
                        }
                    }
                });
                int x = branchState + 101;
                branchKey = x % 128;
                int x1 = x % 2;
            }
            int x2 = branchState + 9;
            branchKey = x2 % 128;
            int x3 = x2 % 2;
        }

        @Override
        public final void queuePending(final Callback2 callback) {
            int x = branchKey + 63;
            branchState = x % 128;
            if (x % 2 == 0) {
                if (handler == null) {
                    return;
                }
            } else {
                Handler current = handler;
                int i1 = 55 / 0;
                if (current == null) {
                    return;
                }
            }
            handler.post(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    readyQueue.add(callback);
                    if (isOnline()) {
                        callback.onReady();
                    }
                }
            });
            int x2 = branchState + 51;
            branchKey = x2 % 128;
            int x3 = x2 % 2;
        }

        @Override
        public final void addPending(final Callback2 callback) {
            int x = branchState + 113;
            branchKey = x % 128;
            int x1 = x % 2;
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        if (isOnline()) {
                            callback.onReady();
                            return;
                        }
                        pendingQueue.add(callback);
                    }
                });
                int x2 = branchKey + 79;
                branchState = x2 % 128;
                int x3 = x2 % 2;
            }
            int x4 = branchKey + 71;
            branchState = x4 % 128;
            int x5 = x4 % 2;
        }

        @Override
        public final void removePending(final Callback2 callback) {
            int x = branchState + 101;
            branchKey = x % 128;
            int x1 = x % 2;
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        current = callback;
                        if (isOnline()) {
                            callback.onReady();
                        }
                    }
                });
            }
            int x2 = branchState + 75;
            branchKey = x2 % 128;
            int x3 = x2 % 2;
        }

        @Override
        public final boolean isReady() {
            int x = branchKey + 25;
            branchState = x % 128;
            boolean z = x % 2 != 0 ? getConfigJson().optBoolean(decodeChars('\0', 3, 63).intern(), false) : getConfigJson().optBoolean(decodeChars('\0', 3, 114).intern(), false);
            int x2 = branchState + 85;
            branchKey = x2 % 128;
            int x3 = x2 % 2;
            return z;
        }

        @Override
        public final double getRetryDelay() {
            int x = branchState + 29;
            branchKey = x % 128;
            return x % 2 == 0 ? getConfigJson().optDouble(decodeChars('\ub53f', 2, 110).intern(), defaultRatio) : getConfigJson().optDouble(decodeChars('\ub53f', 3, 117).intern(), defaultRatio);
        }

        @Override
        public final int getRefreshInterval() {
            int x = branchState + 111;
            branchKey = x % 128;
            int x2 = x % 2;
            int result = 500;
            RemoteConfig ad = getRemoteConfig();
            if (ad != null) {
                int x3 = branchState + 79;
                branchKey = x3 % 128;
                int x4 = x3 % 2;
                result = ad.getTimeout();
            }
            return result;
        }

        @Override
        public final int getTimeout() {
            int x = branchState + 119;
            branchKey = x % 128;
            int result = 10000;
            if (!(x % 2 != 0)) {
                result = 7735;
            }
            RemoteConfig ad = getRemoteConfig();
            if (ad != null) {
                result = ad.getRequestTimeout();
            }
            int x2 = branchKey + 125;
            branchState = x2 % 128;
            int x3 = x2 % 2;
            return result;
        }

        @Override
        public final boolean isRefreshing() {
            int x = branchKey + 95;
            branchState = x % 128;
            int x1 = x % 2;
            boolean z = getConfigJson().optBoolean(decodeChars('\u11ca', 3, 120).intern(), true);
            int x2 = branchKey + 11;
            branchState = x2 % 128;
            int x3 = x2 % 2;
            return z;
        }

        @Override
        public final int getMaxRetries() {
            int x = branchState + 103;
            branchKey = x % 128;
            JSONObject object = getConfigJson();
            if (x % 2 == 0) {
                return object.optInt(decodeChars('\0', 4, 38).intern(), dayTimeout);
            }
            return object.optInt(decodeChars('\0', 3, 123).intern(), dayTimeout);
        }

        /**
         * The delay RefreshCallback uses before retrying after a failure: the config value, or
         * 5000 ms by default.
         */
        public final int getShortTimeout() {
            int x = branchKey + 73;
            branchState = x % 128;
            JSONObject object = getConfigJson();
            int result = x % 2 == 0
                    ? object.optInt(decodeChars('\0', 3, 126).intern(), shortTimeout)
                    : object.optInt(decodeChars('\0', 5, 59).intern(), shortTimeout);
            int x2 = branchKey + 125;
            branchState = x2 % 128;
            if (x2 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return result;
        }

        /**
         * The delay RefreshCallback uses before the next refresh after a success: the config
         * value, or 43,200,000 ms (12 hours) by default.
         */
        public final int getStoredMax() {
            int x = branchState + 77;
            branchKey = x % 128;
            JSONObject object = getConfigJson();
            if (x % 2 == 0) {
                return object.optInt(decodeChars('\0', 5, 15175).intern(), halfDayTimeout);
            }
            return object.optInt(decodeChars('\0', 3, 129).intern(), halfDayTimeout);
        }

        @Override
        public final Map<String, AdProvider> getItems() {
            Map map = new HashMap<>();
            try {
                String value = getConfigJson().optString(decodeChars('\u8132', 3, 132).intern());
                if (!TextUtils.isEmpty(value)) {
                    map = JsonUtils.mapValues(new JSONObject(value), new JsonUtils.ObjectValueReader() {
                        @Override
                        public final Object read(JSONObject object, String key) {
                            return new AdProvider(object.optJSONObject(key));
                        }
                    });
                }
            } catch (JSONException e) {
                TraceLogger.logError(decodeChars('\0', 19, 64).intern(), decodeChars('\u482a', 31, 135).intern(), e, false);
            }
            int x = branchKey + 5;
            branchState = x % 128;
            if (x % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return map;
        }

        @Override
        public final boolean isItemValid(String name, String type) {
            int x = branchState + 111;
            branchKey = x % 128;
            if (x % 2 != 0) {
                if (name == null) {
                    return true;
                }
            } else {
                int i2 = 7 / 0;
                if (name == null) {
                    return true;
                }
            }
            int x2 = branchKey + 39;
            branchState = x2 % 128;
            int x3 = x2 % 2;
            // Each call reparses the item JSON through getItems, so repeated checks repeat that
            // work.
            AdProvider item = getItems().get(name);
            return item == null || !item.matches(type);
        }

        @Override
        public final String getApiKey() {
            int x = branchKey + 113;
            branchState = x % 128;
            JSONObject object = getConfigJson();
            String key = x % 2 == 0 ? decodeChars('\0', 3, 0) : decodeChars('\0', 5, 1);
            return object.optString(key.intern());
        }

        /**
         * Adds half of the given value to the decoded numeric entry, if the object has it.
         */
        static void shiftTimestamp(JSONObject object, long delta) {
            int x = branchKey + 27;
            branchState = x % 128;
            int x1 = x % 2;
            if (object.has(decodeChars('\u0f40', 3, 166).intern())) {
                try {
                    object.put(decodeChars('\u0f40', 3, 166).intern(), object.optLong(decodeChars('\u0f40', 3, 166).intern()) + delta / 2L);
                    return;
                } catch (JSONException ignored) {
                }
            }
            int x2 = branchState + 101;
            branchKey = x2 % 128;
            if (x2 % 2 == 0) {
                int i3 = 33 / 0;
            }
        }

        static String decodeChars(char key, int length, int base) {
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                int x = branchKey + 77;
                branchState = x % 128;
                int x1 = x % 2;
                result[i] = (char) (charTable[i + base] ^ (i * charKey) ^ key);
                int x2 = branchState + 5;
                branchKey = x2 % 128;
                int x3 = x2 % 2;
            }
            return new String(result);
        }
    }
}
