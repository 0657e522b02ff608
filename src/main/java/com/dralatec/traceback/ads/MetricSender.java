/*
 * Packages a metric's name, value and unit as three fields of a JSON object and passes it to the
 * event dispatcher under one event key. decodeText produces the field and event names. A JSON
 * failure is logged and ends the call before anything is sent.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collect data about metrics.
 */
public final class MetricSender {

    public static void sendMetric(String name, double value, String unit, EventDispatcher eventDispatcher) {
        try {
            JSONObject data = new JSONObject();
            data.put(decodeText("").intern(), name);
            data.put(decodeText("").intern(), value);
            data.put(decodeText("").intern(), unit);

            eventDispatcher.logEvent(decodeText("").intern(), data);
        } catch (JSONException ex) {
            LogUtils.LogError(decodeText("").intern(), decodeText("").intern(), ex);
            return;
        }
        int next = step + 37;
        cursor = next % 128;
        if (next % 2 != 0) {
            int zero = 18 / 0;
        }
    }

    /**
     * Treats the first character as a key and rebuilds each later character i by XOR with i times
     * that key and with the low 16 bits of mask, so the result is one character shorter than the
     * input; with key 2, the character at index 3 is XORed with 6.
     */
    private static String decodeText(String encodedText) {
        char[] encoded = null;
        if (encodedText != null) {
            cursor = (step + 61) % 128;
            encoded = encodedText.toCharArray();
        }

        char codeChar = encoded[0];

        char[] characters = new char[encoded.length - 1];
        step = (cursor + 15) % 128;

        for (int i = 1; i < encoded.length; i++) {
            characters[i - 1] = (char) (encoded[i] ^ (i * codeChar) ^ mask);
            cursor = (step + 33) % 128;
        }

        String decoded = new String(characters);
        int next = step + 13;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return decoded;
    }

    static private long mask = 6801414369173424266L;
    private static int step = 1;
    private static int cursor;
}
