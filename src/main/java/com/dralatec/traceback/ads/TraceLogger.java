/*
 * Sends error and message logs to LogUtils and, through a weakly held EventTracker, to a tracking
 * sink, tagging each entry with a caller line number read from the current thread's stack trace.
 * The public entry points read that line number and then call dispatch, which logs JSON-flavoured
 * entries locally and forwards to the sink's trackSampled when a sink is set. Every method steps
 * the shared static counters counterA and counterB modulo 128, and their parity decides some
 * branches, so what a call does can depend on earlier calls. String fragments come from
 * decodeString, which reshapes slices of encodedTable.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class TraceLogger {

    /**
     * A weak reference does not keep the tracker alive; it is null until setSink runs, and a
     * collected tracker makes get() return null.
     */
    private static WeakReference<EventTracker> sinkRef;
    /**
     * Each update keeps these counters in 0..127; only their parity is ever tested.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Source characters that decodeString copies its slices from.
     */
    private static char[] encodedTable = new char[0];

    /**
     * Replaces any earlier sink; the caller must keep its own strong reference to the tracker.
     */
    public static void setSink(EventTracker tracker) {
        sinkRef = new WeakReference<>(tracker);
        counterB = (counterA + 1) % 128;
        int ignored = counterB % 2;
    }

    /**
     * Follows getCause until a throwable with no cause; for A caused by B caused by C it returns
     * C, and a throwable without a cause returns itself.
     */
    public static Throwable rootCause(Throwable t) {
        Throwable current = t;
        while ((current.getCause() != null ? 70 : 17) == 70) {
            counterB = (counterA + 87) % 128;
            current = current.getCause();
        }
        counterB = (counterA + 35) % 128;
        return current;
    }

    /**
     * Delegates with includeMessage false and swallows every Throwable, so no failure in logging
     * reaches the caller.
     */
    public static void logError(String tag, String message, Throwable throwable, boolean sampled) {
        counterA = (counterB + 87) % 128;
        try {
            logErrorDetailed(tag, message, throwable, sampled, false);
        } catch (Throwable ignoredError) {
        }
    }

    public static void logErrorDetailed(String tag,
                                        String message,
                                        Throwable throwable,
                                        boolean sampled,
                                        boolean includeMessage) {

        counterB = (counterA + 123) % 128;
        int lineNumber;
        try {
            // Reads the frame four entries down; a shorter stack throws, and the outer catch then
            // drops the whole call silently.
            lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // The sampled path logs through ExtLogError and lets counter parity decide whether to
            // log the throwable and dispatch; with counterA 0, counterB becomes 79, odd, so both
            // happen.
            if (sampled) {
                counterB = (counterA + 79) % 128;
                int ignored = counterB % 2;
                if (ignored != 0) {
                    LogUtils.ExtLogError(tag, message);
                    if (throwable != null) {
                        counterA = (counterB + 67) % 128;
                        LogUtils.LogError(tag,
                                (counterA % 2 != 0 ? decodeString(null, new int[]{}, false)
                                        : decodeString(null, new int[]{}, true)).intern(),
                                throwable);
                    }
                } else {
                    LogUtils.ExtLogError(tag, message);
                    // an even step ends here without dispatching
                    return;
                }
            } else {
                // The unsampled path logs a line-number entry and then the message with its
                // throwable before falling through to dispatch.
                LogUtils.LogError(tag, decodeString("",new int[]{}, false).intern() + lineNumber);
                LogUtils.LogError(tag, message, throwable);
            }
            dispatch(tag,
                    message,
                    decodeString(null,new int[]{},true).intern() + lineNumber,
                    lineNumber,
                    throwable,
                    null,
                    false,
                    includeMessage);
        } catch (Throwable skipped) {
        }
    }

    public static void logWithJson(String tag,
                                   String message,
                                   String suffix,
                                   Throwable throwable,
                                   JSONObject json) {

        counterB = (counterA + 95) % 128;
        try {
            // Reads one frame deeper than logMessage does; a failure to read it or to dispatch
            // returns quietly.
            int lineNumber = Thread.currentThread().getStackTrace()[5].getLineNumber();
            dispatch(tag,
                    message,
                    suffix,
                    lineNumber,
                    throwable,
                    json,
                    true,
                    false);
        } catch (Throwable skipped) {
            return;
        }
        // After a successful dispatch, parity picks the exit: counterA 0 gives 79, odd, so it
        // returns; counterA 1 gives 80, even, so it throws.
        counterB = (counterA + 79) % 128;
        if (counterB % 2 != 0) {
            return;
        }
        // an even step surfaces as a NullPointerException to the caller
        throw new NullPointerException();
    }

    public static void logMessage(String tag,
                                  String message,
                                  String suffix,
                                  Throwable throwable) {

        counterB = (counterA + 23) % 128;
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            dispatch(tag,
                    message,
                    suffix,
                    lineNumber,
                    throwable,
                    null,
                    false,
                    false);
        } catch (Throwable skipped) {
            return;
        }
        // Same parity exit as logWithJson with a different step: counterA 0 gives 53 and returns;
        // counterA 1 gives 54 and throws.
        counterB = (counterA + 53) % 128;
        if (counterB % 2 != 0) {
            return;
        }
        // an even step surfaces as a NullPointerException to the caller
        throw new NullPointerException();
    }

    private static void dispatch(String tag,
                                 String message,
                                 String suffix,
                                 int lineNumber,
                                 Throwable throwable,
                                 JSONObject json,
                                 boolean fromJson,
                                 boolean includeMessage) {

        // With counterA 0, counterB becomes 23, odd, so dispatch continues; with counterA 1 it
        // becomes 24 and dispatch returns.
        counterB = (counterA + 23) % 128;
        // an even step ends the dispatch before anything is logged
        if (counterB % 2 == 0) {
            return;
        }
        String finalSuffix = suffix;
        try {
            // Only the JSON path appends the line number to the suffix and logs locally; other
            // callers pass their suffix to the sink unchanged.
            if (fromJson) {
                finalSuffix = suffix + decodeString("",new int[]{}, true).intern() + lineNumber;
                LogUtils.LogError(tag,
                        message + decodeString("",new int[]{}, true).intern() + finalSuffix + decodeString("",new int[]{}, true).intern(),
                        throwable);
                counterA = (counterB + 75) % 128;
            }
        } catch (Throwable skipped) {
            return;
        }

        // With no sink set, or one already collected, the local logging above is the only effect.
        if (sinkRef == null) {
            return;
        }
        EventTracker sink = sinkRef.get();
        if (sink == null) {
            return;
        }

        // Both branches make the same sink call; the step only advances the shared counters.
        counterA = (counterB + 109) % 128;
        if (counterA % 2 == 0 == true) {
            try {
                // On Android, Log.getStackTraceString returns an empty string for a null
                // throwable, so message-only calls still reach the sink; sink failures are
                // swallowed.
                sink.trackSampled(tag,
                        message,
                        finalSuffix,
                        Log.getStackTraceString(throwable),
                        json,
                        includeMessage);
            } catch (Throwable skipped) {
            }
        } else {
            try {
                sink.trackSampled(tag,
                        message,
                        finalSuffix,
                        Log.getStackTraceString(throwable),
                        json,
                        includeMessage);
            } catch (Throwable skipped) {
            }
        }
    }

    /**
     * Acts only when prefix is non-empty: it builds a prefix carrying the line number, logs two
     * lines and forwards to trackEvent; a null or empty prefix only steps a counter, and every
     * failure is swallowed.
     */
    public static void logExtended(String tag, String message, String prefix, String extra) {
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            if (!TextUtils.isEmpty(prefix)) {
                String enrched = prefix + decodeString("",new int[]{},true).intern() + lineNumber;
                LogUtils.LogError(tag, decodeString("",new int[]{},false).intern() + enrched + decodeString("",new int[]{},false).intern());
                // extra is appended only when it is non-null, so a missing extra adds nothing.
                LogUtils.LogError(tag, message + ((extra != null) ? decodeString("",new int[]{},true).intern() + extra : ""));
                EventTracker sink = sinkRef.get();
                if (sink != null) {
                    counterB = (counterA + 119) % 128;
                    sink.trackEvent(tag, message, enrched, extra);
                }
                counterA = (counterB + 1) % 128;
                return;
            }
            counterB = (counterA + 37) % 128;
        } catch (Throwable skipped) {
        }
    }

    // Decodes a slice of the encoded table described by args.
    private static String decodeString(String key, int[] args, boolean reverse) {
        // args holds start, length, delta and rotation in that order; the steps run as copy,
        // optional key chaining, rotation, optional reversal and delta subtraction.
        try {
            int index = 0;
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            int start = args[0];
            int length = args[1];
            int delta = args[2];
            int rotation = args[3];
            char[] output = new char[length];
            System.arraycopy(encodedTable, start, output, 0, length);
            if (keyBytes != null) {
                char[] hold = new char[length];
                char ledger = 0;
                // Each output char is twice the source char minus the previous result, so results
                // chain: source chars 3 and 5 with key bytes 0 give 6, then 10 - 6 = 4.
                for (int idx = 0; idx < length; idx++) {
                    counterA = (counterB + 105) % 128;
                    if (keyBytes[idx] == 1) {
                        counterA = (counterB + 3) % 128;
                        if (counterA % 2 != 0) {
                            hold[idx] = (char) ((output[idx] + 1) * 0 % ledger);
                        } else {
                            hold[idx] = (char) ((output[idx] << 1) + 1 - ledger);
                        }
                    } else {
                        hold[idx] = (char) ((output[idx] << 1) - ledger);
                    }
                    ledger = hold[idx];
                }
                output = hold;
            }
            // Rotates left by rotation: for "abcde" with rotation 2, temp[0..1] move to the end
            // and temp[2..4] to the front, giving "cdeab".
            if (rotation > 0) {
                counterB = (counterA + 15) % 128;
                char[] temp = new char[length];
                System.arraycopy(output, 0, temp, 0, length);
                System.arraycopy(temp, 0, output, length - rotation, rotation);
                System.arraycopy(temp, rotation, output, 0, length - rotation);
            }
            if (reverse) {
                char[] reordered = new char[length];
                for (int reversed = 0; reversed < length; reversed++) {
                    counterA = (counterB + 125) % 128;
                    reordered[reversed] = output[length - reversed - 1];
                }
                output = reordered;
            }
            // A zero or negative delta leaves the chars unchanged; a positive one is subtracted
            // from every char.
            if (delta > 0) {
                counterA = (counterB + 93) % 128;
                for (; index < length; index++) {
                    output[index] -= args[2];
                }
            }
            return new String(output);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so checked exceptions reach callers
            // without a declaration.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets call sites write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
