/*
 * Logging facade. logInfo passes to LogUtils.LogInfo with decoded text prepended to the prefix.
 * logError passes to TraceLogger.logWithJson with a decoded tag, the message, the message hash in
 * hex as a signature, the throwable and no JSON. Both methods build their text with decodeText,
 * which shares the step and cursor counters with them.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

/**
 * Simple logger facade.
 */
public final class Logger {
    /**
     * Constant offset used by decodeText: it is subtracted from chars in one branch and used as a
     * shift count in the other.
     */
    private static int base = 149;
    private static int cursor;

    private static int step = 1;

    public static void logInfo(
        String prefix, String message
    ) {
        LogUtils.LogInfo(decodeText(true, 217, 4, "", 1).intern() + prefix, message);
        int pos = cursor + 35;
        step = pos % 128;
        if (pos % 2 == 0) {
            int unused = 4 / 0;
        }
    }

    public static void logError(
        String prefix, String message, Throwable error
    ) {
        String tag = decodeText(false, 221, 4, "", 4).intern() + prefix;
        // The message must be non-null. Its hash in hex gives a short identifier; "a" hashes to
        // 97, which gives "61".
        String signature = Integer.toHexString(message.hashCode());
        TraceLogger.logWithJson(tag, message, signature, error, null);
        int pos = step + 29;
        cursor = pos % 128;
        if (pos % 2 != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Fills a buffer of length chars. For each position, the parity of cursor+85 chooses the
     * branch. The odd branch adds key to the encoded char and subtracts base. The other branch
     * shifts key right by the encoded char, then shifts the result right by base, and skips three
     * positions. The buffer is then rotated left by padding and optionally reversed.
     */
    private static String decodeText(
        boolean reverse, int key, int length, String encoded, int padding
    ) {
        char[] cipher;
        int pos = step + 49;
        cursor = pos % 128;
        if (pos % 2 != 0) {
            ((Logger) null).hashCode();
        }
        cipher = (encoded != null ? encoded.toCharArray() : null);
        char[] buffer = new char[length];

        for (int i = 0; i < length; i++) {
            int pos2 = cursor + 85;
            step = pos2 % 128;
            if (pos2 % 2 != 0) {
                // Example: encoded char 100 with key 217 gives 100+217-149 = 168.
                buffer[i] = (char) (cipher[i] + key);
                buffer[i] -= base;
            } else {
                buffer[i] = (char) (key >> cipher[i]);
                buffer[i] >>>= base;
                // advances by four together with the loop increment
                i += 3;
            }
        }

        // Rotates left by padding positions, in the same way as the rotation in
        // ConnectorHelper.decode.
        if (padding > 0) {
            int pos3 = cursor + 89;
            step = pos3 % 128;
            int pos4 = pos3 % 2;
            char[] temp = new char[length];
            System.arraycopy(buffer, 0, temp, 0, length);
            System.arraycopy(temp, 0, buffer, length - padding, padding);
            System.arraycopy(temp, padding, buffer, 0, length - padding);
        }

        if (reverse) {
            char[] rev = new char[length];
            for (int i = 0; i < length; i++) {
                rev[i] = buffer[length - i - 1];
            }
            buffer = rev;
        }

        return new String(buffer);
    }

}
