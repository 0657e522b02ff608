/*
 * Polls the app's TenjinSDK through reflection until attribution data can be passed to a
 * ReportCallback. start2 posts runReport on a main-looper Handler. Each run looks up the SDK's
 * static instance and a referrer string stored in SharedPreferences, and records once the SDK's
 * Long-valued map holds a given key. After that, as soon as the SDK holds no AsyncTask, the run
 * hands off to RetryTask; until then it reposts itself every 5 seconds. RetryTask and
 * FetchAttributionTask call back into the package-private helpers and share the handler, and
 * dispatch adds a match flag to the map before SendEventTask delivers it.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.tenjin.android.Callback;
import com.tenjin.android.TenjinSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

/**
 * Reports the Tenjin attribution data, inspecting the TenjinSDK instance through reflection.
 */
public final class TenjinReporter implements ReportLauncher {

    /**
     * Shared table read by decode; each call reads the slice starting at its offset for its
     * length.
     */
    private static char[] cipherData = {};
    private static long cipherKey = 4702767595063773671L;

    /**
     * Once a run finds the key, this stays true, so the debug log fires only the first time and
     * later runs go straight to the task check.
     */
    private boolean installReported = false;
    /**
     * Only findSdkInstance clears this, on failure; runReport then stops reposting itself.
     */
    private boolean retryEnabled = true;

    /**
     * Set in start2 and kept so that runReport can repost the very same runnable for each later
     * poll.
     */
    private Runnable retryRunnable;
    // Package-private to be accessed by the runnables and tasks
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single cache serves every reflective field lookup on TenjinSDK.
     */
    private CacheHolder reflector = new CacheHolder();

    @SuppressWarnings("MagicNumber")
    @Override
    public void start2(
            final Context context,
            final ReportCallback callback) {

        retryRunnable = new SafeRunnable() {
            @Override
            public void safeRun() {
                runReport(context, callback);
            }
        };
        // post queues the first poll for the main looper instead of running it inline.
        handler.post(retryRunnable);
    }

    final boolean isCallbackPresent(final TenjinSDK instance) {
        boolean callbackPresent = false;
        try {
            // Matches the SDK field typed as Callback, and the result is true only when that field
            // holds a non-null object. Any exception is logged and leaves the result false.
            final Signature signature = FieldFinder.newFilterBuilder()
                    .target(Callback.class)
                    .build();
            final Field field = reflector.getInfoCache().findFieldByFilter(TenjinSDK.class, signature);
            callbackPresent = field.get(instance) != null;
        } catch (Exception e) {
            TraceLogger.logWithJson(
                    decode(0, '\uc1d9', 22).intern(),
                    decode(60, '\0', 28).intern(),
                    decode(88, '\0', 6).intern(),
                    e,
                    null);
        }
        return callbackPresent;
    }

    private TenjinSDK findSdkInstance() {
        TenjinSDK instance = null;
        try {
            final Signature signature = FieldFinder.newFilterBuilder()
                    .target(TenjinSDK.class)
                    .build();
            final Field field = reflector.getInfoCache().findFieldByFilter(TenjinSDK.class, signature);
            // field.get(null) reads a static field, so the instance comes from the SDK class
            // itself rather than from any object.
            instance = (TenjinSDK) field.get(null);
        } catch (Exception e) {
            TraceLogger.logWithJson(
                    decode(0, '\uc1d9', 22).intern(),
                    decode(108, '\0', 32).intern(),
                    decode(88, '\0', 6).intern(),
                    e,
                    null);
            // A failure here ends polling: retryEnabled false stops the repost, and the handler
            // and runnable are dropped.
            retryEnabled = false;
            handler = null;
            retryRunnable = null;
        }
        return instance;
    }

    // Returns the first Map field of the SDK whose value type matches mapItemType
    final <T> Map<String, T> getMapFields(final TenjinSDK instance, final Type mapItemType) {
        try {
            final Signature signature = FieldFinder.newFilterBuilder()
                    .target(Map.class)
                    .build();
            final Iterable<Field> matches = reflector.getInfoCache().listFieldsByFilter(TenjinSDK.class, signature);
            for (final Field match : matches) {
                Type gtype = null;
                // Only the second generic argument, the map's value type, is compared, so raw or
                // non-parameterized Map fields are skipped. For example, a Map<String, Long> field
                // matches Long.class but a Map<String, String> field does not. If none match, or
                // an exception is logged, the method returns null.
                if (match.getGenericType() instanceof ParameterizedType) {
                    final Type[] actualTypes = ((ParameterizedType) match.getGenericType()).getActualTypeArguments();
                    if (actualTypes.length > 1) {
                        gtype = actualTypes[1];
                    }
                }
                if (gtype != null && gtype.equals(mapItemType)) {
                    return (Map<String, T>) match.get(instance);
                }
            }
        } catch (Exception e) {
            TraceLogger.logWithJson(
                    decode(0, '\uc1d9', 22).intern(),
                    decode(166, '\0', 22).intern(),
                    decode(88, '\0', 6).intern(),
                    e,
                    null);
        }
        return null;
    }

    private AsyncTask getTask(final TenjinSDK instance) {
        AsyncTask task = null;
        try {
            final Signature signature = FieldFinder.newFilterBuilder()
                    .target(AsyncTask.class)
                    .build();
            final Field field = reflector.getInfoCache().findFieldByFilter(TenjinSDK.class, signature);
            // A null result means either that the field is unset or that the lookup failed, and
            // runReport treats both as no task running.
            task = (AsyncTask) field.get(instance);
        } catch (Exception e) {
            TraceLogger.logWithJson(
                    decode(0, '\uc1d9', 22).intern(),
                    decode(279, '\0', 29).intern(),
                    decode(88, '\0', 6).intern(),
                    e,
                    null);
            return null;
        }
        return task;
    }

    // Run the report logic
    @SuppressWarnings("MagicNumber")
    private void runReport(
            final Context context,
            final ReportCallback callback) {
        String referrer = null;
        final TenjinSDK instance = findSdkInstance();
        // If the stored key is missing, referrer stays null and this run only schedules the next
        // poll.
        final SharedPreferences preferences = context.getSharedPreferences(
                decode(231, '\0', 24).intern(),
                Context.MODE_PRIVATE);
        if (preferences != null) {
            referrer = preferences.getString(decode(214, '\u0456', 17).intern(), null);
        }
        // Both the SDK instance and the referrer are required; if either is missing the code falls
        // through to the reschedule below.
        if (instance != null && referrer != null) {
            final Map<String, Long> longMap = getMapFields(instance, Long.class);
            // keyPresent needs a non-null Long map that contains the key.
            final boolean keyPresent = longMap != null && longMap.containsKey(decode(255, '\0', 7).intern());
            if (!installReported && keyPresent) {
                LogUtils.LogDebug(decode(0, '\uc1d9', 22).intern(), decode(262, '\0', 17).intern());
            }
            installReported |= keyPresent;
            // Once reported and the SDK holds no running task, start the retry task
            if (installReported && getTask(instance) == null) {
                LogUtils.LogDebug(decode(0, '\uc1d9', 22).intern(), decode(22, '\u801a', 38).intern());
                // RetryTask runs inline with the referrer as its event name. Returning here ends
                // the polling loop, because runReport is not posted again.
                new RetryTask(
                        TenjinReporter.this,
                        instance,
                        callback,
                        referrer).run();
                return;
            }
            // else: fall through
        }

        // While retryEnabled stays true, this repeats every 5 seconds until the hand-off above
        // happens.
        if (retryEnabled) {
            // Next iteration
            handler.postDelayed(retryRunnable, 5000L);
        }
    }

    boolean hasReportedFlag(final TenjinSDK instance) {
        final Map<String, Long> longMap = getMapFields(instance, Long.class);
        // Reads the same Long map as runReport's install check but with a different key, and
        // returns false when the map is missing.
        final boolean hasReportedFlag =
                longMap != null && longMap.containsKey(decode(140, '\u0816', 16).intern());
        return hasReportedFlag;
    }

    Map getStringMap(final TenjinSDK instance) {
        return getMapFields(instance, String.class);
    }

    static boolean hasExpectedKey(final Map input) {
        // RetryTask keeps polling until this returns true. An empty map returns false before the
        // key lookup.
        return !input.isEmpty() && input.containsKey(decode(156, '\u6a41', 10).intern());
    }

    // Dispatch processed value to callback
    void dispatch(
            final Map map,
            final ReportCallback callback,
            final String eventName) {
        // The flag stored below is "true" when the value differs from the expected constant and
        // "false" when they are equal. A missing key gives currentValue null; because equals is
        // called on the constant, matches is false and "true" is stored.
        final String currentValue = (String) map.get(decode(156, '\u6a41', 10).intern());
        final String expectedValue = decode(207, '\u6b90', 7).intern();
        final boolean matches = expectedValue.equals(currentValue);
        final String flagValue = String.valueOf(!matches);
        // This changes the caller's map in place before the same map object goes to SendEventTask.
        map.put(decode(188, '\0', 19).intern(), flagValue);
        TaskRunner.execute(new SendEventTask(
                TenjinReporter.this,
                callback,
                map,
                eventName));
    }

    void scanMethods(
            TenjinSDK instance,
            final ReportCallback callback,
            final String referralString) throws Exception {
        // Every declared method with no parameters and a declared return type of exactly Map is
        // invoked, so methods declared to return subtypes such as HashMap are skipped. Each result
        // gets its own FetchAttributionTask thread, so several matching methods produce several
        // requests.
        final Method[] methods = TenjinSDK.class.getDeclaredMethods();
        for (final Method method : methods) {
            // Prepare
            method.setAccessible(true);
            // Check return type
            final Class<?> returnType = method.getReturnType();
            if (!returnType.equals(Map.class)) {
                continue;
            }
            // Check argument types
            final Class<?>[] argTypes = method.getParameterTypes();
            if (argTypes.length != 0) {
                continue;
            }
            // Execute
            Map map = (Map) method.invoke(instance);
            final String referrerKey = decode(94, '\u9133', 7).intern();
            final String referrerValue = FieldFinder.findStringValue(
                    instance,
                    decode(101, '\ub923', 5).intern());
            // The same key and value are added to each matching method's map before its request
            // starts.
            map.put(referrerKey, referrerValue);
            // A plain new Thread, not the main-looper handler, keeps the network fetch off the
            // main thread.
            final Thread thread = new Thread(new FetchAttributionTask(
                    TenjinReporter.this,
                    map,
                    callback,
                    referralString));
            thread.start();
        }
    }

    // Builds a URL-encoded query string from the map
    static String buildQuery(
            final Map<String, String> params) {
        final StringBuilder builder = new StringBuilder("");
        // A separator goes in only before the second and later pairs, so a single entry gives key,
        // assignment mark, value with no leading separator. Keys and values pass through
        // Uri.encode, and pair order follows the map's key iteration.
        if (params != null) {
            for (final Iterator<String> iterator = params.keySet().iterator();
                 iterator.hasNext(); ) {
                final String key = iterator.next();
                final String value = params.get(key);
                if (builder.length() > 0) {
                    builder.append(decode(106, '\u403a', 1).intern());
                }
                builder.append(Uri.encode(key));
                builder.append(decode(107, '\0', 1).intern());
                builder.append(Uri.encode(value));
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated string constant
    static String decode(int offset, char key, int length) {
        // Char i is cipherData[offset+i] XOR i*cipherKey XOR key, cut down to 16 bits, so
        // offset+length must stay within cipherData.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (cipherData[offset + index] ^ index * cipherKey ^ key);
        }
        return new String(chars);
    }
}
