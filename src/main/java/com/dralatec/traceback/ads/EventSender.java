/*
 * Records one event whose JSON payload maps a decoded key to the export string, and passes it to
 * the EventDispatcher under a decoded event name. If building the JSON throws, LogUtils logs an
 * error with decoded text and nothing is dispatched.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender {
    private static int flopCounter;
    private static int flipCounter = 1;
    private static int shiftKey = 44;

    public static void sendEvent(final String export, final EventDispatcher eventDispatcher) {
        final JSONObject json = new JSONObject();

        try {
            json.put(decodeChars(true, 154, 4, "", 1).intern(), export);
            String eventName = decodeChars(false, 146, 7, "", 5).intern();
            eventDispatcher.logEvent(eventName, json);
        } catch (final JSONException e) {
            LogUtils.LogError(decodeChars(false, 138, 27,
                    "",
                    25).intern(),
                    decodeChars(false, 140, 29,
                    "",
                    22).intern(), e);
            return;
        }
        int i = flipCounter + 95;
        flopCounter = i % 128;

        if (i % 2 != 0) {
            ((EventSender) null).hashCode();
        }
    }

    /**
     * Maps char i of enc to enc[i] + key − shiftKey, wrapping modulo 65536, so a char of 50 with
     * key 154 becomes 160. A positive shift then rotates the chars left by shift places, turning
     * "abcde" with shift 2 into "cdeab". When reverse is set, the order is finally flipped.
     */
    private static String decodeChars(final boolean reverse, final int key, final int len, final String enc, final int shift) {
        int i = flipCounter + 9;
        flopCounter = i % 128;

        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        final char[] buf = (enc == null ? null : enc.toCharArray());
        final char[] buffer = new char[len];
        for (int i2 = 0; i2 < len; ) {
            buffer[i2] = (char) (buf[i2] + key);
            buffer[i2] -= shiftKey;
            i2++;
            flopCounter = (flipCounter + 73) % 128;
        }
        if (shift > 0) {
            final char[] data = new char[len];
            System.arraycopy(buffer, 0, data, 0, len);
            // Moves the first shift chars to the tail, and the next line moves the rest to the
            // front.
            System.arraycopy(data, 0, buffer, len - shift, shift);
            System.arraycopy(data, shift, buffer, 0, len - shift);
            flipCounter = (flopCounter + 39) % 128;
        }
        if (reverse) {
            flipCounter = (flopCounter + 65) % 128;
            final char[] reversed = new char[len];
            for (int j = 0; j < len; j++) {
                flipCounter = (flopCounter + 49) % 128;

                reversed[j] = buffer[len - j - 1];
            }
            return new String(reversed);
        }
        return new String(buffer);
    }
}
