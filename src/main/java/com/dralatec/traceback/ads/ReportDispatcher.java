/*
 * Saves a value taken from an incoming Intent extra to shared preferences, then delivers it once
 * through a callback. handleIntent stores the extra only when no value is stored yet. start2 later
 * reads it and, on a task run by TaskRunner, builds a payload of the raw value plus its parsed
 * key-value pairs. It then calls deliver and clears the stored entry, so each value is sent at
 * most once. Preference keys and log texts are decoded from constants at runtime.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;
import java.util.Map;

public final class ReportDispatcher implements ReportLauncher {

    @Override
    public final void start2(final Context context, final ReportCallback callback) {
        // Read on the caller's thread before the task is queued, using the same decoded key as
        // storeToken and handleIntent.
        final String token = UrlHelper.getPreferences(context).getString(decodeString(58, '\0', 8).intern(), null);

        TaskRunner.run(new SafeRunnable() {
            @Override
            public final void safeRun() {
                if (token != null) {
                    Map<String, String> payload = new HashMap<>();
                    payload.put(decodeWords(new int[]{}, 8).intern(), token);
                    // Runs after the raw-value put, so a parsed pair with the same key overwrites
                    // that entry.
                    payload.putAll(parsePairs(token));

                    callback.deliver(decodeWords(new int[]{}, 2).intern(), payload, null);
                    // Passing null to putString removes the entry, which lets handleIntent accept
                    // a new value.
                    storeToken(context, null);
                }
            }
        });
    }

    private static Map<String, String> parsePairs(String s) {
        Map<String, String> pairs = new HashMap<>();

        for (String pair : s.split(decodeString(0, '\0', 1).intern())) {
            try {
                // A piece with no second part throws when kv[1] is read, so it is logged and
                // skipped while the loop goes on; parts past the second are dropped, and a
                // repeated key keeps its last value.
                String[] kv = pair.split(decodeString(1, '\u5f07', 1).intern());
                pairs.put(kv[0], kv[1]);
            } catch (Exception e) {
                LogUtils.LogError(decodeString(2, '\0', 33).intern(),
                        decodeString(35, '\uab93', 23).intern() + pair, e);
            }
        }

        return pairs;
    }

    private static void storeToken(Context context, String s) {
        UrlHelper.getPreferences(context).edit().putString(decodeString(58, '\0', 8).intern(), s).apply();
    }

    public static void handleIntent(Context context, Intent intent) {
        if (intent != null) {
            try {
                // Returns early while a value is stored, so the first one received is kept until
                // start2 clears it.
                if ((UrlHelper.getPreferences(context).getString(decodeString(58, '\0', 8).intern(), null) == null) ? false : true) {
                    return;
                }

                String data = intent.getStringExtra(decodeString(58, '\0', 8).intern());
                if (data != null) {
                    storeToken(context, data);
                }
            } catch (Throwable t) {
                LogUtils.LogError(decodeString(2, '\0', 33).intern(), decodeString(66, '\0', 33).intern());
                LogUtils.LogError(decodeString(2, '\0', 33).intern(), decodeString(99, '\u4f12', 8).intern(), t);
            }
        }
    }

    private static long keySeed = -4213970424354210313L;
    private static char[] keyChars = {  };
    private static int[] wordKey = {  };

    // Decodes a string stored in keyChars, starting at index, with the given salt.
    private static String decodeString(int index, char salt, int length) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            long k = keySeed;
            // Each char is keyChars[index + i] XOR (i * keySeed), cut to a char, then XOR salt;
            // index + length must stay within keyChars.
            out[i] = (char) ((keyChars[index + i] ^ (i * k)) ^ salt);
        }
        return new String(out);
    }

    // Decodes packed words two at a time (four chars per block) and keeps the first length chars.
    private static String decodeWords(int[] words, int length) {
        char[] block = new char[4];
        // Each int holds two chars, so words must have an even count and length must not exceed
        // twice that count.
        char[] out = new char[words.length << 1];
        int[] key = (int[]) wordKey.clone();
        for (int i = 0; i < words.length; i += 2) {
            block[0] = (char) (words[i] >> 16);
            block[1] = (char) words[i];
            block[2] = (char) (words[i + 1] >> 16);
            block[3] = (char) words[i + 1];
            BlockCipher.processBlock(block, key, false);
            // Pair i fills chars 2i to 2i+3; for example, i = 2 writes out[4] to out[7].
            int offset = i << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
        }
        return new String(out, 0, length);
    }
}
