/*
 * Polls a TenjinSDK instance until its attribution data can be forwarded. While the reporter finds
 * neither the reported flag nor a stored callback on the SDK, safeRun reposts itself on the
 * reporter's handler every 15 seconds, up to retryCount times, and then falls back to
 * TenjinReporter.scanMethods. Once either condition holds, an inner runnable copies the SDK's
 * String-valued map and dispatches it as soon as hasExpectedKey accepts it, otherwise checking
 * again every 5 seconds. The static fields feed only the two private string helpers used for log
 * text.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.tenjin.android.TenjinSDK;

import java.util.HashMap;

final class RetryTask extends SafeRunnable  {
    private static long cipherKey = -7892979350190072180L;
    private static short[] lengthTable;
    private static byte[] messageData = {};
    private static int charBase = -2130280973;
    private static int lengthBase = 45;
    private static int indexBase = 1489606892;

    final TenjinSDK sdk;
    final TenjinReporter reporter;
    final ReportCallback callback;
    final String eventName;
    /**
     * Starting at 2 gives three checks before the method scan: the first run and the reposts 15
     * and 30 seconds later each test the SDK, and the third run scans.
     */
    private int retryCount = 2;

    RetryTask(
            TenjinReporter reporter,
            TenjinSDK sdk,
            ReportCallback callback,
            String eventName) {
        this.reporter = reporter;
        this.sdk = sdk;
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public void safeRun() throws Exception {
        // Neither reported nor a callback present: retry a few times, then scan the SDK methods
        if (!reporter.hasReportedFlag(sdk) && !reporter.isCallbackPresent(sdk)) {
            if (retryCount > 0) {
                LogUtils.LogDebug(
                        decode("").intern(),
                        decode("").intern());
                // Decrease the counter
                retryCount--;
                // Next retry
                reporter.handler.postDelayed(this, 15000L);
                return;
            }
            LogUtils.LogDebug(
                    decode("").intern(),
                    decode("").intern());
            // Exceptions from the reflective scan are thrown out of safeRun.
            reporter.scanMethods(sdk, callback, eventName);
            return;
        }
        LogUtils.LogDebug(
                decode("").intern(),
                decode("").intern());
        // The anonymous runnable is started with run() on the current thread. On a miss it posts
        // itself rather than the RetryTask, so later checks skip both the flag/callback test and
        // the retry counter.
        new SafeRunnable() {
            @Override
            public void safeRun() {
                // Copying into a new HashMap means the flag that dispatch adds lands in the copy,
                // not in the SDK's own map.
                final HashMap textValues = new HashMap<>(reporter.getStringMap(sdk));
                if (TenjinReporter.hasExpectedKey(textValues)) {
                    LogUtils.LogDebug(
                            decodeMessage(2130281056, -23, (short) 7, -1489606892, (byte) -17).intern(),
                            decodeMessage(2130281038, -25, (short) -3, -1489606871, (byte) -79).intern());
                    reporter.dispatch(textValues, callback, eventName);
                    return;
                }
                // There is no limit here, so polling continues every 5 seconds until the key
                // appears.
                reporter.handler.postDelayed(this, 5000L);
            }
        }.run();
    }

    // Decodes an obfuscated string constant
    private static String decode(String input) {
        // The first four decrypted chars act as a repeating key and are dropped from the result.
        // Each later char i is XORed with char i%4 and with (i-4)*cipherKey, cut down to a char.
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        char[] decoded = StringCipher.decrypt(cipherKey, chars);
        for (int index = 4; index < decoded.length; index++) {
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    // Decodes an obfuscated string constant from the message tables
    private static String decodeMessage(int charOffset, int lengthOffset, short shift, int index, byte mask) {
        // The output length is lengthOffset+lengthBase. Only when that sum is -1 is the length
        // read from messageData, or from lengthTable if messageData is null, at indexBase+index.
        // The first char is charOffset+charBase, and each later char adds (table entry + shift)
        // XOR mask while position walks the table backwards.
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + lengthBase;
        boolean lengthEncoded = length == -1;
        if (lengthEncoded) {
            if (messageData != null) {
                length = (byte) (messageData[indexBase + index] + lengthBase);
            } else {
                length = (short) (lengthTable[indexBase + index] + lengthBase);
            }
        }
        if (length > 0) {
            int position = index + length - 2 + indexBase + (lengthEncoded ? 1 : 0);
            char current = (char) (charOffset + charBase);
            builder.append(current);
            for (int count = 1; count < length; count++) {
                short step;
                if (messageData != null) {
                    step = (byte) (messageData[position] + shift);
                } else {
                    step = (short) (lengthTable[position] + shift);
                }
                position--;
                current += step ^ mask;
                builder.append(current);
            }
        }
        return builder.toString();
    }
}
