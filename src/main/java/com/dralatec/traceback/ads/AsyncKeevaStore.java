/*
 * Wraps a Keeva store, opened per instance with a game key and environment key, with blocking
 * methods to read, write and remove plain keys and to count or fetch query results. Each async
 * variant wraps its arguments in a task object and posts it to one static background Handler. The
 * task then calls the matching blocking method on that thread, and read tasks hand their result to
 * TaskRunner.runOnUiThread for the caller's callback. Timestamped writes and the expiry check
 * build their time key with the same decodeString suffix, so isExpired only finds times written by
 * putStringWithTimestamp.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.keeva.Keeva;
import com.dralatec.keeva.KeevaConfig;
import com.dralatec.traceback.LogUtils;

import java.util.HashMap;

import org.json.JSONObject;

public final class AsyncKeevaStore {
    /**
     * Set once in the constructor; blocking methods use it on the caller's thread, and async ones
     * use it on the shared worker thread.
     */
    private Keeva keeva;
    /**
     * Static, so every instance posts to the same worker; getHandler creates it lazily, and once
     * it is set it is returned as is.
     */
    private static Handler handler;
    private static int[] decodeKeys = {
            111624516, 1696154930, 82688862, -942359937, 429483630,
            1473003655, 220379967, -652803347, -1500004342,
            1779616313, 1208516640, 1618968660, 1957259363,
            -841061328, 1035731884, 2096970910, -1512329103,
            991336140};
    // opCounter always stays even and lastOpCounter odd, so the guarded failing branches never run
    static int opCounter;
    static int lastOpCounter = 1;

    /**
     * Gets the map from getEntriesAsync after the lookup has run on the worker thread and the
     * result has passed through TaskRunner.runOnUiThread.
     */
    public interface MapCallback {
        void onMapResult(HashMap<String, String> result);
    }

    /**
     * Gets the value read by getStringAsync, delivered the same way as MapCallback.
     */
    public interface StringCallback {
        void onStringResult(String result);
    }

    /**
     * Gets the isExpired result computed for isExpiredAsync.
     */
    public interface BooleanCallback {
        void onBooleanResult(boolean result);
    }

	public interface ItemCallback<K,T> {
		void onEventFired(JSONObject data,  K item, T val);
		void onEventFiredWithArg(JSONObject data,  K item, Object value, T val);
		void onEventStarted(JSONObject data,  K item, T val);
		void onEventStartedWithArg(JSONObject data,  K item, Object value, T val);
		void onEventEnded(JSONObject data,  K item, T val);
		void onEventPaused(JSONObject data,  K item, T val);
		void onEventPausedWithArg(JSONObject data,  K item, Object value, T val);
		void onEventStopped(JSONObject data,  K item, T val);
	}

    /**
     * Synchronized on the class so two first calls cannot each start a HandlerThread; later calls
     * return the cached handler. One Looper handles messages in posting order, so posts from one
     * thread run in that order: putStringAsync followed by getStringAsync on the same key reads
     * the new value.
     */
    public static synchronized Handler getHandler() {
        int counter = opCounter + 95;
        lastOpCounter = counter % 128;
        if (counter % 2 == 0) {
            Handler current = handler;
            ((AsyncKeevaStore) null).superHashCode();
            if (current != null) {
                return handler;
            }
        } else if (handler != null) {
            return handler;
        }

        // lazily start the single background thread all async operations run on
        HandlerThread handlerthread = new HandlerThread(decodeString(new int[]{-154838441, 47795551, 1716373564, 731000723, -1761105399, -1845796835, -94846267, -2013187160}, 15).intern());
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive; nothing here ever quits it, so it serves all later posts.
        handlerthread.start();
        handler = new Handler(handlerthread.getLooper());
        lastOpCounter = (opCounter + 61) % 128;
        return handler;
    }

    public AsyncKeevaStore(Context context, String gameKey, String environmentKey) {
        // The |= can only switch Keeva debug logging on when LogUtils.logDebug is set; it never
        // clears an earlier true setting.
        KeevaConfig.logDebug |= LogUtils.logDebug;
        keeva = new Keeva(context, gameKey, environmentKey);
    }

    /**
     * Blocking count of the entries Keeva matches for uri, run on the caller's thread.
     */
    final public int countEntries(String uri) {
        int num;
        int newLastOpVar = lastOpCounter + 69;
        opCounter = newLastOpVar % 128;

        if (newLastOpVar % 2 != 0) {
            num = keeva.countForNonEncryptedQuery(uri);
            int trap = 67 / 0;
        }
        else {
            num = keeva.countForNonEncryptedQuery(uri);
        }
        opCounter = (lastOpCounter + 87) % 128;

        return num;
    }

    /**
     * Blocking query lookup; GetMapTask calls this on the worker thread for getEntriesAsync.
     */
    final public HashMap<String, String> getEntries(String uri) {
        opCounter = (lastOpCounter + 89) % 128;
        HashMap<String, String> repair = keeva.getForNonEncryptedQuery(uri);
        opCounter = (lastOpCounter + 7) % 128;
        return repair;
    }

    /**
     * Returns at once; the lookup runs later on the worker, and the map reaches callback through
     * GetMapCallbackTask and TaskRunner.runOnUiThread.
     */
    final public void getEntriesAsync(String uri, MapCallback callback) {
        getHandler().post(new GetMapTask(this, uri, callback));
        int newOpVar = opCounter + 15;
        lastOpCounter = newOpVar % 128;

        if (newOpVar % 2 == 0) {
            ((AsyncKeevaStore) null).superHashCode();
        }
    }

    /**
     * Same lookup as getEntries, with limit passed on to Keeva unchanged.
     */
    final public HashMap<String, String> queryEntries(String uri, int limit) {
        int newOpVar = lastOpCounter + 121;
        opCounter = newOpVar % 128;
        HashMap<String, String> repair;
        if (newOpVar % 2 == 0) {
            repair = keeva.getForNonEncryptedQuery(uri, limit);
        } else {
            repair = keeva.getForNonEncryptedQuery(uri, limit);
            int trap = ((Object[]) null).length;
        }
        lastOpCounter = (opCounter + 75) % 128;
        return repair;
    }

    /**
     * Blocking read of one key; GetStringTask runs it on the worker for getStringAsync.
     */
    final public String getString(String key) {
        int newOpVar = opCounter + 3;
        lastOpCounter = newOpVar % 128;
        String repair;

        if (newOpVar % 2 == 0) {
            repair = keeva.getForNonEncryptedKey(key);
            ((AsyncKeevaStore) null).superHashCode();
        } else {
            repair = keeva.getForNonEncryptedKey(key);
        }
        newOpVar = opCounter + 87;
        lastOpCounter = newOpVar % 128;

        if (newOpVar % 2 != 0) {
            return repair;
        }
        ((AsyncKeevaStore) null).superHashCode();
        return repair;
    }

    final public void getStringAsync(String key, StringCallback callback) {
        getHandler().post(new GetStringTask(this, key, callback));
        int newOpVar = opCounter + 15;
        lastOpCounter = newOpVar % 128;

        if (newOpVar % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Removes the key on the caller's thread; removeAsync defers the same call to the worker.
     */
    final public void remove(String key) {
        int newOpVar = lastOpCounter + 61;
        opCounter = newOpVar % 128;
        if (newOpVar % 2 == 0) {
            keeva.removeForNonEncryptedKey(key);
        } else {
            keeva.removeForNonEncryptedKey(key);
            int trap = ((Object[]) null).length;
        }

        newOpVar = lastOpCounter + 87;
        opCounter = newOpVar % 128;
        if (newOpVar % 2 == 0) {
            return;
        }
        int trap = 32 / 0;
    }

    /**
     * No completion callback, but any task posted later to the same handler, such as a
     * getStringAsync read, runs after the removal.
     */
    final public void removeAsync(String id) {
        getHandler().post(new RemoveKeyTask(this, id));
        int newOpVar = opCounter + 81;
        lastOpCounter = newOpVar % 128;

        if (newOpVar % 2 != 0) {
            return;
        }
        int trap = 94 / 0;
    }

    /**
     * Blocking write of one pair; PutStringTask runs it for putStringAsync.
     */
    final public void putString(String key, String val) {
        opCounter = (lastOpCounter + 95) % 128;
        keeva.putForNonEncryptedKey(key, val);
        int newOpVar = lastOpCounter + 35;
        opCounter = newOpVar % 128;

        if (newOpVar % 2 != 0) {
            ((AsyncKeevaStore) null).superHashCode();
        }
    }

    /**
     * Posts PutStringTask and returns without waiting; nothing is reported back.
     */
    final public void putStringAsync(String key, String val) {
        getHandler()
                .post(new PutStringTask(this, key, val));
        int newOpVar = opCounter + 111;
        lastOpCounter = newOpVar % 128;

        if (newOpVar % 2 != 0) {
            return;
        }
        int trap = 87 / 0;
    }

    // stores the value and, under a derived key, the time it was written
    final public void putStringWithTimestamp(String key, String val) {
        // The value goes in first, then the write time under key plus a suffix. For key "a", the
        // time is stored under "a" followed by the 11 decoded characters.
        keeva.putForNonEncryptedKey(key, val);

        // Must stay identical to the suffix in isExpired: same int array and same length 11 (six
        // ints give twelve chars, trimmed to eleven).
        key += decodeString(new int[]{-1587528480, 1532390818, -1167306520, 283647028, 1304124735, -1834299198}, 11).intern();
        // The same clock source that isExpired compares against, kept as a decimal string so
        // Long.parseLong can read it back.
        final long time = UrlHelper.getTimeMillis();
        final String timeStr = Long.toString(time);
        keeva.putForNonEncryptedKey(key, timeStr);
        int newOpVar = opCounter + 61;
        lastOpCounter = newOpVar % 128;

        if (newOpVar % 2 != 0) {
            return;
        }
        int trap = 90 / 0;
    }

    /**
     * Posts PutStringWithTimestampTask; the value and its time are written later on the worker, in
     * posting order.
     */
    final public void putStringWithTimestampAsync(String key, String val) {
        getHandler().post(
                new PutStringWithTimestampTask(this, key, val));
        int newOpVar = opCounter + 35;
        lastOpCounter = newOpVar % 128;

        if (newOpVar % 2 != 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    // true unless a timestamp exists for the key and is younger than expireTime
    final public boolean isExpired(String timeKey, long expireTime) {
        // Builds the same suffixed key as putStringWithTimestamp, so a key written with plain
        // putString has no time and counts as expired.
        timeKey += decodeString(new int[]{-1587528480, 1532390818, -1167306520, 283647028, 1304124735, -1834299198}, 11).intern();
        String val = keeva.getForNonEncryptedKey(timeKey);

        if (val != null) {
            opCounter = (lastOpCounter + 55) % 128;
            // Example: stored 1000, now 1500. An expireTime of 600 gives 500 < 600, so the method
            // returns false. An expireTime of 500 fails the strict check, so it returns true. A
            // stored value that is not a decimal long makes Long.parseLong throw
            // NumberFormatException.
            if ((UrlHelper.getTimeMillis() - Long.parseLong(val)) < expireTime) {
                return false;
            }
        }
        int newOpVar = lastOpCounter + 31;
        opCounter = newOpVar % 128;

        if (newOpVar % 2 != 0) {
            ((AsyncKeevaStore) null).superHashCode();
            return true;
        }
        return true;
    }

    final public void isExpiredAsync(String timeKey, long expireTime,
                              BooleanCallback callback
    ) {
        // Runs isExpired on the worker; the result reaches callback through IsExpiredCallbackTask
        // and TaskRunner.runOnUiThread.
        getHandler().post(
                new IsExpiredTask(this, timeKey,
                        expireTime, callback));
        opCounter = (lastOpCounter + 75) % 128;
    }

    /**
     * Reads byteArr two ints at a time and splits each int into its high and low 16 bits, making
     * four chars. It runs those chars through BlockCipher.processBlock with the flag false and
     * appends the four results. byteArr needs an even length, or byteArr[offsetIndex + 1] runs
     * past the end, and expectedLength may not exceed twice that length.
     */
    private static String decodeString(int[] byteArr, int expectedLength) {
        int arrLen = byteArr.length;
        int offsetIndex = 0;
        int keyLength = 4;

        char[] keyPartOne = new char[keyLength];
        // Two chars per int: eight ints give sixteen chars.
        char[] keyPartTwo = new char[arrLen << 1];
        // Each call passes BlockCipher.processBlock its own copy, not the shared static table.
        int[] decodeKeysCopy = decodeKeys.clone();

        for(;offsetIndex < byteArr.length;){
            lastOpCounter = ((opCounter + 43) % 128);
            keyPartOne[0] = (char) (byteArr[offsetIndex] >> 16);
            keyPartOne[1] = (char) byteArr[offsetIndex];
            keyPartOne[2] = (char) (byteArr[offsetIndex + 1] >> 16);
            keyPartOne[3] = (char) byteArr[offsetIndex + 1];
            BlockCipher.processBlock(keyPartOne, decodeKeysCopy, false);
            int offsetloop = offsetIndex << 1;
            keyPartTwo[offsetloop] = keyPartOne[0];
            keyPartTwo[offsetloop + 1] = keyPartOne[1];
            keyPartTwo[offsetloop + 2] = keyPartOne[2];
            keyPartTwo[offsetloop + 3] = keyPartOne[3];
            offsetIndex += 2;
            lastOpCounter = ((opCounter + 67) % 128);
        }
        // Keeps only the first expectedLength chars; for the handler name, 16 produced chars
        // become 15.
        String result = new String(keyPartTwo, 0, expectedLength);
        int newOpVar = lastOpCounter + 89;
        opCounter = newOpVar % 128;
        if (newOpVar % 2 != 0) {
            int trap = 20 / 0;
            return result;
        }
        return result;
    }

    static void advanceCounters() {
        int newOpVar = lastOpCounter + 19;
        opCounter = newOpVar % 128;
        if (newOpVar % 2 == 0) {
            return;
        }
        int trap = 31 / 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
