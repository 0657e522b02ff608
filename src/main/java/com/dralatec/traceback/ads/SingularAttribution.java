/*
 * Fetches attribution data from the Singular SDK and passes it, as a string map, to a
 * ReportCallback. start2 posts a StartTask to the main looper, which calls fetchAttribution once
 * and schedules a RetryTask five seconds later. fetchAttribution reads a static boolean of
 * Singular by reflection and, when it is true, registers an AttributionHandler. That handler
 * converts the JSON to a map and hands it through deliverAttribution to a DeliverTask, which calls
 * the callback and then marks the data as sent. The tasks share the three instance fields through
 * static accessors.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.Map;

import net.singular.sdk.AttributionDataHandler;
import net.singular.sdk.Singular;

import org.json.JSONObject;

public final class SingularAttribution implements ReportLauncher {

    /**
     * Table that decode indexes with each input value adjusted by offset.
     */
    private static char[] keyTable = new char[] {};
    /**
     * Subtracted from each table entry that decode reads in its reversed-order loops.
     */
    private static int shiftKey = 294;
    /**
     * Selects decode's mode: while this is true, the byte input is used; otherwise
     * useSecondaryTable chooses the char input over the int index input.
     */
    private static boolean useMainTable = true;
    /**
     * Shared by the static methods: each one adds a constant to one counter, stores the sum modulo
     * 128 in the other, and uses the sum's parity to pick a branch.
     */
    static int stepOffset = 0;
    static int stepIndex = 1;
    private static boolean useSecondaryTable = true;

    /**
     * Set by markAttributionSent after DeliverTask has reached the callback; RetryTask does no
     * work once it is true.
     */
    boolean attributionSent = false;
    /**
     * Set only after fetchAttribution has read the Singular flag without error; RetryTask does
     * nothing while it is false.
     */
    boolean singularChecked = false;
    /**
     * Attempt count that RetryTask raises and compares with 20 before it posts itself again.
     */
    int retries = 0;

    /**
     * Supplies the reflective field lookup that fetchAttribution uses.
     */
    CacheHolder reflector = new CacheHolder();

    /**
     * Reads attributionSent for the nested tasks. With stepOffset 0, step is 97, which is odd, so
     * the plain read runs and stepIndex becomes 97.
     */
    static boolean isAttributionSent(SingularAttribution attribution) {
        int step = stepOffset + 97;
        stepIndex = step % 128;
        boolean sent;
        if (step % 2 == 0) {
            sent = attribution.attributionSent;
            int length = ((Object[]) null).length;
        } else {
            sent = attribution.attributionSent;
        }
        return sent;
    }

    /**
     * Reads retries for RetryTask and advances both step counters on the way.
     */
    static int getRetries(SingularAttribution attribution) {
        int step = stepOffset + 79;
        stepIndex = step % 128;
        int count;
        if (step % 2 != 0) {
            count = attribution.retries;
        } else {
            count = attribution.retries;
            int length = ((Object[]) null).length;
        }
        int next = stepIndex + 87;
        stepOffset = next % 128;
        if (next % 2 == 0) {
            return count;
        }
        int zero = 29 / 0;
        return count;
    }

    /**
     * Reads singularChecked for RetryTask; the value returned is the field itself on either
     * branch.
     */
    static boolean isSingularChecked(SingularAttribution attribution) {
        int step = stepIndex + 63;
        stepOffset = step % 128;
        boolean checked;
        if (step % 2 == 0) {
            checked = attribution.singularChecked;
        } else {
            checked = attribution.singularChecked;
            ((SingularAttribution) null).superHashCode();
        }
        int next = stepOffset + 73;
        stepIndex = next % 128;
        return checked;
    }

    /**
     * Returns the count from before the update, like a post-increment. With stepIndex 1, step is
     * 34, which is even, so retries goes from 3 to 4 and 3 is returned; an odd step sets retries
     * to zero instead.
     */
    static int incrementRetries(SingularAttribution attribution) {
        int step = stepIndex + 33;
        stepOffset = step % 128;
        int previous;
        int updated;
        if (step % 2 != 0) {
            previous = attribution.retries;
            updated = previous * 0;
        } else {
            previous = attribution.retries;
            updated = previous + 1;
        }
        attribution.retries = updated;
        return previous;
    }

    /**
     * The parity of step decides the outcome: with stepOffset 0, step is 5, which is odd, so
     * attributionSent becomes true and true is returned; an even step clears the flag and returns
     * false.
     */
    static boolean markAttributionSent(SingularAttribution attribution) {
        int step = stepOffset + 5;
        stepIndex = step % 128;
        boolean marked = false;
        if (step % 2 != 0) {
            attribution.attributionSent = true;
            marked = true;
        } else {
            attribution.attributionSent = false;
        }
        return marked;
    }

    @Override
    public final void start2(Context context, ReportCallback callback) {
        // Posting to the main looper makes the tasks run on the main thread, so the plain new
        // Handler() in RetryTask binds to that looper too; context is not used.
        new Handler(Looper.getMainLooper()).post(new StartTask(this, callback));
        int step = stepOffset + 77;
        stepIndex = step % 128;
    }

    // Reads a static boolean flag of Singular reflectively and requests the attribution data when it is set.
    static void fetchAttribution(SingularAttribution attribution, ReportCallback callback) {
        int step = stepOffset + 73;
        stepIndex = step % 128;
        try {
            Field field;
            // The two branches differ only in the arguments passed to findFieldByParams, chosen by
            // the parity of step.
            if (step % 2 != 0) {
                field = attribution.reflector.getInfoCache().findFieldByParams(Singular.class, boolean.class, 0, true, 0, 0, false, 0);
            } else {
                field = attribution.reflector.getInfoCache().findFieldByParams(Singular.class, boolean.class, 0, true, 1, 1, true, 0);
            }
            field.setAccessible(true);
            // Field.get ignores its argument when the field is static, so passing the name works
            // only for a static field; any other kind makes the call throw into the catch below.
            boolean enabled = (Boolean) field.get(field.getName());
            // Set before the flag is tested, so a successful read enables RetryTask even when
            // Singular reports false.
            attribution.singularChecked = true;
            if (enabled) {
                Singular.getAttributionData(new AttributionHandler(attribution, callback));
            }
        } catch (Throwable e) {
            // Any Throwable from the lookup, the read or the registration is logged with three
            // decoded strings and swallowed, so the caller never learns of the failure.
            TraceLogger.logWithJson(decode(null, 127, null, "").intern(),
                    decode(null, 127, null, "").intern(),
                    decode(null, 127, null, "").intern(), e, null);
            return;
        }
        int next = stepIndex + 105;
        stepOffset = next % 128;
    }

    static void deliverAttribution(SingularAttribution attribution, Map extras, ReportCallback callback) {
        // Only queues the delivery; TaskRunner decides when DeliverTask runs.
        TaskRunner.run(new DeliverTask(attribution, callback, extras));
        int step = stepOffset + 33;
        stepIndex = step % 128;
    }

    // Decodes an obfuscated string through the key table.
    static String decode(String charInput, int offset, int[] indexInput, String byteInput) {
        try {
            byte[] bytes = null;
            int step = stepOffset + 23;
            stepIndex = step % 128;
            int index = 0;
            // The byte form is built only when byteInput is given, using ISO-8859-1 so each char
            // maps to a single byte.
            if (byteInput != null) {
                int next = stepIndex + 75;
                stepOffset = next % 128;
                if (next % 2 != 0) {
                    bytes = byteInput.getBytes("ISO-8859-1");
                    int zero = 90 / 0;
                } else {
                    bytes = byteInput.getBytes("ISO-8859-1");
                }
            }
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            char[] table = keyTable;
            int shift = shiftKey;
            // With both flags false, the int array supplies table indices read from the last
            // element backwards, each reduced by offset.
            if (!useMainTable) {
                if (!useSecondaryTable) {
                    int length = indexInput.length;
                    char[] out = new char[length];
                    int pos = 0;
                    while (pos < length) {
                        int inner = stepOffset + 27;
                        stepIndex = inner % 128;
                        if (inner % 2 == 0) {
                            out[pos] = (char) (table[indexInput[length >>> 0 >>> pos] * offset] >> shift);
                            pos += 15;
                            continue;
                        }
                        out[pos] = (char) (table[indexInput[length - 1 - pos] - offset] - shift);
                        pos++;
                    }
                    return new String(out);
                }
                // Char mode: each char, taken from the end of charInput, minus offset indexes the
                // table, and shift is subtracted from the entry.
                int inner = stepOffset + 85;
                stepIndex = inner % 128;
                int length = chars.length;
                char[] out = new char[length];
                int next = stepOffset + 15;
                stepIndex = next % 128;
                for (; index < length; index++) {
                    out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                }
                return new String(out);
            }
            // Byte mode: each byte, taken from the end, plus offset indexes the table, so the
            // output comes out reversed relative to the input.
            int length = bytes.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            String result = new String(out);
            int next = stepOffset + 55;
            stepIndex = next % 128;
            return result;
        } catch (Throwable e) {
            // Checked exceptions such as the encoding failure from getBytes are rethrown without
            // being wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause; the return type
     * lets callers write throw sneakyThrow(e) to end a method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Receives Singular's attribution JSON and forwards it as a map for delivery.
     */
    static final class AttributionHandler implements AttributionDataHandler {
        private static int stepOffset;
        /**
         * Subtracted from every char after offset has been added in this class's decode.
         */
        private static int charShift = 26;
        private static int stepIndex = 1;
        private SingularAttribution attribution;
        private ReportCallback callback;

        AttributionHandler(SingularAttribution attribution, ReportCallback callback) {
            this.attribution = attribution;
            this.callback = callback;
        }

        @Override
        public final void handle(JSONObject attributionDataJSONObject) {
            int step = stepOffset + 73;
            stepIndex = step % 128;
            try {
                // JsonUtils.toStringMap converts the JSON into the map that DeliverTask passes to
                // the callback.
                deliverAttribution(attribution, JsonUtils.toStringMap(attributionDataJSONObject), callback);
                if (step % 2 == 0) {
                    ((AttributionHandler) null).superHashCode();
                }
            } catch (Throwable t) {
                // A conversion or queueing error is logged through TraceLogger.logError and
                // swallowed, so Singular's callback never sees an exception.
                TraceLogger.logError(decode(true, 120, 24, "", 9).intern(),
                        decode(false, 124, 31, "", 5).intern(), t, false);
                return;
            }
            int next = stepOffset + 83;
            stepIndex = next % 128;
            if (next % 2 == 0) {
                ((AttributionHandler) null).superHashCode();
            }
        }

        // Shifts, rotates and optionally reverses the characters of an obfuscated string.
        private static String decode(boolean reverse, int offset, int length, String source, int rotation) {
            char[] chars = null;
            int step = stepOffset + 39;
            stepIndex = step % 128;
            int index = 0;
            if (source != null) {
                int next = stepOffset + 63;
                stepIndex = next % 128;
                chars = source.toCharArray();
            }
            // Only the first length chars of source are used, so source must be at least that
            // long.
            char[] shifted = new char[length];
            for (int i = 0; i < length; i++) {
                shifted[i] = (char) (chars[i] + offset);
                shifted[i] -= charShift;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, cdeab is built from
            // abcde, because copy[0..2) moves to the end and copy[2..5) moves to the front.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }
            char[] result;
            // Reversal runs after rotation, so cdeab from the example above comes out as baedc.
            if (reverse) {
                result = new char[length];
                while (index < length) {
                    int next = stepOffset + 5;
                    stepIndex = next % 128;
                    if (next % 2 == 0) {
                        result[index] = shifted[length >>> index << 1];
                        index += 67;
                        continue;
                    }
                    result[index] = shifted[length - index - 1];
                    index++;
                }
            } else {
                result = shifted;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Second attempt scheduled by StartTask; it runs only when the first read of the flag
     * succeeded and nothing has been delivered yet.
     */
    static final class RetryTask extends SafeRunnable {
        private SingularAttribution attribution;
        private ReportCallback callback;

        RetryTask(SingularAttribution attribution, ReportCallback callback) {
            this.attribution = attribution;
            this.callback = callback;
        }

        @Override
        public final void safeRun() {
            if (isSingularChecked(attribution) && !isAttributionSent(attribution)) {
                try {
                    // A normal pass does not reschedule; only a RuntimeException that escapes
                    // these two calls posts the task again.
                    incrementRetries(attribution);
                    fetchAttribution(attribution, callback);
                    return;
                } catch (Exception e) {
                    // The retry is posted after 5000 ms only while the count is below 20, which
                    // caps the repeated attempts.
                    if (e instanceof RuntimeException && getRetries(attribution) < 20) {
                        new Handler().postDelayed(this, 5000L);
                    }
                    return;
                }
            }
        }
    }

    /**
     * First step after start2: one immediate fetch, then a RetryTask five seconds later on the
     * main looper.
     */
    static final class StartTask extends SafeRunnable {
        private SingularAttribution attribution;
        private ReportCallback callback;

        StartTask(SingularAttribution attribution, ReportCallback callback) {
            this.attribution = attribution;
            this.callback = callback;
        }

        @Override
        public final void safeRun() {
            fetchAttribution(attribution, callback);
            new Handler(Looper.getMainLooper()).postDelayed(new RetryTask(attribution, callback), 5000L);
        }
    }

    /**
     * Runs on TaskRunner and sends the attribution map to the callback under a decoded event name.
     */
    static final class DeliverTask extends SafeRunnable {
        private static int stepIndex = 1;
        private static int stepOffset;
        /**
         * Cloned on each decode, so any change processBlock makes to its key array leaves this
         * shared key unchanged.
         */
        private static int[] cipherKey = {};
        private SingularAttribution attribution;
        private ReportCallback callback;
        private Map extras;

        DeliverTask(SingularAttribution attribution, ReportCallback callback, Map extras) {
            this.attribution = attribution;
            this.callback = callback;
            this.extras = extras;
        }

        @Override
        public final void safeRun() throws Exception {
            int step = stepIndex + 15;
            stepOffset = step % 128;
            String eventName;
            // The parity of step picks the length passed to decode, 2 or 3, which sets how many
            // decoded chars form the event name.
            if (step % 2 == 0) {
                eventName = decode(new int[]{293258486, 171871803}, 2);
            } else {
                eventName = decode(new int[]{293258486, 171871803}, 3);
            }
            callback.deliver(eventName.intern(), extras, null);
            // Runs only if deliver returns normally, so a throwing callback leaves attributionSent
            // as it was.
            markAttributionSent(attribution);
        }

        // Unpacks the ints into character blocks and deciphers them block by block.
        private static String decode(int[] data, int length) {
            int step = stepOffset + 117;
            stepIndex = step % 128;
            char[] out;
            int[] key;
            char[] block;
            int index;
            if (step % 2 == 0) {
                block = new char[2];
                out = new char[data.length % 1];
                key = cipherKey.clone();
                index = 1;
            } else {
                block = new char[4];
                // Two chars come from every int, so two ints yield four chars.
                out = new char[data.length << 1];
                key = cipherKey.clone();
                index = 0;
            }
            // Consumes the ints in pairs, so data must have an even length.
            for (; index < data.length; index += 2) {
                int inner = stepIndex + 79;
                stepOffset = inner % 128;
                // Each int gives its high 16 bits and then its low 16 bits as two chars.
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int second = index + 1;
                block[2] = (char) (data[second] >> 16);
                block[3] = (char) data[second];
                // The four-char block is processed in place with the key clone before it is copied
                // out.
                BlockCipher.processBlock(block, key, false);
                // A pair starting at int index i fills out from position 2i, so the second pair,
                // at index 2, lands at positions 4 to 7.
                int pos = index << 1;
                out[pos] = block[0];
                out[pos + 1] = block[1];
                out[pos + 2] = block[2];
                out[pos + 3] = block[3];
            }
            // Keeps only the first length chars: with two ints and length 3, three of the four
            // decoded chars are returned.
            return new String(out, 0, length);
        }
    }

}
