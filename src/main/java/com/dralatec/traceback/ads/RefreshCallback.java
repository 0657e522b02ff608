/*
 * Handles the server's reply to a refresh and keeps the refresh loop going. On a 2xx status it
 * caches a sanitized copy of the data, stamps the data with the current wall-clock and elapsed
 * times, shifts its timestamp and applies it to the manager. It then calls refreshNow and
 * schedules the next refresh after getStoredMax. A status outside that range, or a failed request,
 * is logged; unless the code is 403, a retry is scheduled after getShortTimeout. Each scheduled
 * step runs RefreshRunnable, which calls refresh again with the same context and listener, until
 * release clears the handler.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;

import org.json.JSONObject;

final class RefreshCallback implements ResponseHandler {
    private static int retryIndex = 0;
    private static int retryBase = 7;
    private static int retryCounter = 1;
    /**
     * Kept so that RefreshRunnable can repeat the exact same refresh call later.
     */
    final ConfigManager.ConfigManagerImpl configManager;
    final Context context;
    final Config listener;

    RefreshCallback(ConfigManager.ConfigManagerImpl configManager, Context context, Config listener) {
        this.configManager = configManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(EventRecord response) {
        int x = retryCounter + 77;
        retryIndex = x % 128;
        boolean storeData = x % 2 != 0;
        String message = null;
        try {
            int respCode, successThreshold;
            if (storeData) {
                respCode = response.getOrigin().getSourceId();
                message = response.getOrigin().getLabel();
                successThreshold = 4831;
            } else {
                respCode = response.getOrigin().getSourceId();
                message = response.getOrigin().getLabel();
                successThreshold = 200;
            }
            // A status outside the success range, such as 404 or 302, goes to onFailure and skips
            // the rest of this method, including refreshNow.
            if (respCode < successThreshold) {
                onFailure(response, message);
                return;
            }
            int x2 = retryIndex + 91;
            retryCounter = x2 % 128;
            if (x2 % 2 == 0 ? respCode > 20839 : respCode > 299) {
                onFailure(response, message);
                return;
            }
            JSONObject data = response.getDataJson();
            if (data.optBoolean(decodeText(2, 3, "", 114, true).intern())) {
                int x3 = retryIndex + 43;
                retryCounter = x3 % 128;
                if (x3 % 2 != 0) {
                    LogUtils.logDebug = true;
                } else {
                    LogUtils.logDebug = false;
                }
            }
            LogUtils.LogDebug(decodeText(7, 19, "", 96, true).intern(), decodeText(9, 29, "", 106, true).intern(), data);
            // The cache gets a sanitized copy with one entry removed. The time stamps are added
            // only to the live data afterwards, so they are never cached.
            JSONObject clean = JsonUtils.sanitizedCopy(data);
            clean.remove(decodeText(1, 3, "", 122, true).intern());
            configManager.localStore.putStringWithTimestampAsync(decodeText(3, 13, "", 106, false).intern(), clean.toString());
            data.put(decodeText(1, 2, "", 122, false).intern(), UrlHelper.getTimeMillis());
            data.put(decodeText(1, 2, "", 123, false).intern(), UrlHelper.getElapsedTime());
            ConfigManager.ConfigManagerImpl.shiftTimestamp(data, response.getTimestamp());
            configManager.applyJson(data);
        } catch (Exception e) {
            TraceLogger.logError(decodeText(7, 19, "", 96, true).intern(), decodeText(27, 32, "", 104, false).intern(), e, false);
        }
        configManager.refreshNow();
        scheduleRetry(configManager.getStoredMax());
        int x5 = retryCounter + 99;
        retryIndex = x5 % 128;
        int x6 = x5 % 2;
    }

    @Override
    public final void onFailure(EventRecord response, String message) {
        // A null response is reported with code -1, which still leads to a retry; only 403 ends
        // the retry loop.
        int code;
        if (response != null) {
            int x = retryCounter + 73;
            retryIndex = x % 128;
            if (x % 2 != 0) {
                code = response.getOrigin().getSourceId();
                int i1 = 87 / 0;
            } else {
                code = response.getOrigin().getSourceId();
            }
        } else {
            code = -1;
        }
        message = decodeText(6, 34, "", 101, false).intern() + code;
        LogUtils.LogError(decodeText(7, 19, "", 96, true).intern(), message);
        if (code != 403) {
            int x2 = retryIndex + 3;
            retryCounter = x2 % 128;
            if (x2 % 2 != 0) {
                scheduleRetry(configManager.getShortTimeout());
                return;
            }
            scheduleRetry(configManager.getShortTimeout());
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Locks the manager so the handler check agrees with the synchronized release; once released,
     * no further refresh is scheduled and the loop ends.
     */
    private void scheduleRetry(int millis) {
        synchronized (configManager) {
            if (configManager.handler != null) {
                TaskRunner.executeDelayed(new RefreshRunnable(this), millis);
            }
        }
    }

    private static String decodeText(int shift, int length, String text, int keyOffset, boolean shouldShift) {
        char[] array;
        int x = retryIndex + 9;
        retryCounter = x % 128;
        if (x % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            array = (text != null) ? text.toCharArray() : null;
        } else {
            array = (text != null) ? text.toCharArray() : null;
        }
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (array[i] + keyOffset);
            buffer[i] -= retryBase;
        }
        if (shift > 0) {
            char[] swapped = new char[length];
            System.arraycopy(buffer, 0, swapped, 0, length);
            int pivot = length - shift;
            System.arraycopy(swapped, 0, buffer, pivot, shift);
            System.arraycopy(swapped, shift, buffer, 0, pivot);
        }
        if (shouldShift) {
            int x2 = retryIndex + 13;
            retryCounter = x2 % 128;
            int x4 = x2 % 2;
            array = new char[length];
            int x3 = retryIndex + 107;
            retryCounter = x3 % 128;
            int i3 = x3 % 2;
            for (int i = 0; i < length; i++) {
                array[i] = buffer[length - i - 1];
            }
        } else {
            array = buffer;
        }
        return new String(array);
    }
}
