/*
 * Delivers a prepared parameter map to the ReportCallback once, under a fixed label and the stored
 * event name. TenjinReporter.dispatch creates this task through TaskRunner.execute after adding
 * its match flag to the map.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class SendEventTask extends SafeRunnable {
    private static int[] cipherKey = {};
    private ReportCallback callback;
    private Map params;
    private String eventName;
    private TenjinReporter reporter;

    SendEventTask(
            TenjinReporter reporter, ReportCallback callback, Map params, String eventName) {
        this.reporter = reporter;
        this.callback = callback;
        this.params = params;
        this.eventName = eventName;
    }

    @Override
    public void safeRun() throws Exception {
        // The label comes from a two-int input, which yields one four-char block cut to its first
        // two chars.
        callback.deliver(
                decode(new int[]{-553801330, -441419060}, 2).intern(),
                params,
                eventName);
    }

    // Decodes an obfuscated string constant
    private static String decode(int[] input, int length) {
        // Uses the same block layout as the attribution task's helper: two chars per int and four
        // per block. processBlock works on a fresh copy of cipherKey, so it never receives the
        // static array itself.
        char[] block = new char[4];
        char[] output = new char[input.length << 1];
        int[] key = (int[]) cipherKey.clone();
        int index = 0;
        while (index < input.length) {
            block[0] = (char) (input[index] >> 16);
            block[1] = (char) input[index];
            int next = index + 1;
            block[2] = (char) (input[next] >> 16);
            block[3] = (char) input[next];
            BlockCipher.processBlock(block, key, false);
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            index += 2;
        }
        return new String(output, 0, length);
    }

}
