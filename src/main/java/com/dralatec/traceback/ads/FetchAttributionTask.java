/*
 * Runs one attribution request off the main thread. It builds a request address from a fixed base
 * plus the query string that TenjinReporter.buildQuery makes from params, and fetches it with
 * HttpJsonClient. On a 2xx result it turns the JSON body into a string map and passes it to
 * TenjinReporter.dispatch with the stored callback and event name. A null response or any other
 * status ends the run without dispatching.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

import org.json.JSONObject;

final class FetchAttributionTask extends SafeRunnable  {
    private static int[] cipherKey = {};
    private Map<String, String> params;
    private ReportCallback callback;
    private TenjinReporter reporter;
    private String eventName;

    FetchAttributionTask(
            TenjinReporter reporter,
            Map<String, String> params,
            ReportCallback callback,
            String eventName) {
        this.reporter = reporter;
        this.params = params;
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public void safeRun() throws Exception {
        // buildQuery returns an empty string for null params, so the request then goes to the base
        // address alone.
        String uri = decode(new int[]{}, 32).intern() + TenjinReporter.buildQuery(params);
        EventRecord response = HttpJsonClient.fetch(uri);
        // getSourceId() is compared as a status code with both bounds inclusive, so 200 and 299
        // dispatch while 300 does not.
        if (response != null
                && response.getOrigin().getSourceId() >= 200
                && response.getOrigin().getSourceId() <= 299) {
            final JSONObject json = response.getDataJson();
            final Map map = JsonUtils.toStringMap(json);
            reporter.dispatch(map, callback, eventName);
        }
    }

    // Decodes an obfuscated string constant
    private static String decode(int[] input, int length) {
        // Each int carries two chars, high 16 bits first, so each pair of ints fills one four-char
        // block that processBlock changes in place using a copy of the key. Input must hold an
        // even number of ints, since every step also reads index+1.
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
