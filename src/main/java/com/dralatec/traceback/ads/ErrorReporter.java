/*
 * Reports an integration error through the agent. The argument list carries a message string at 0,
 * a Throwable at 1 and an optional JSONObject at 2. The report goes to sendErrorForIntegration
 * with the handler manager's log tag, the message, and a composite tag made of the log tag, fixed
 * unscrambled text and the hex hash of the message. The static counters cursor and offset are
 * stepped along the way, and reportError returns null once the report is sent.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

/**
 * Reports integration errors through the agent.
 */
public final class ErrorReporter extends ReflectionBase {
    private static long keyMask = -2377338863701245057L;

    public static Object reportError(
        AdHandlerManager handlerManager, List<Object> args
    ) {
        // The message must be non-null, because its hashCode is taken for the tag.
        String additionalInfo = argumentOf(args, 0, String.class);
        String tag = handlerManager.getLogTag() + unscramble("").intern() + Integer.toHexString(additionalInfo.hashCode());
        Throwable error = argumentOf(args, 1, Throwable.class);
        JSONObject extra;
        // Element 2 is read only when the list holds more than two entries; otherwise no extra
        // JSON is sent.
        if (args.size() <= 2) {
            extra = null;
        } else {
            int pos = offset + 95;
            cursor = pos % 128;
            int pos2 = pos % 2;
            extra = argumentOf(args, 2, JSONObject.class);
            int pos3 = cursor + 125;
            offset = pos3 % 128;
            int pos4 = pos3 % 2;
        }
        handlerManager.getAgent().sendErrorForIntegration(
            handlerManager.getLogTag(),
            additionalInfo, tag, error, extra
        );
        return null;
    }

    /**
     * The first char is the key. Each later char at position p is XORed with p*key and with
     * keyMask, and the cast to char keeps only the low 16 bits. The result is one char shorter
     * than the input, so the input needs at least one char.
     */
    private static String unscramble(
        String scrambled
    ) {
        char[] input = (scrambled != null ? scrambled.toCharArray() : null);
        if (scrambled != null) {
            int pos = offset + 51;
            cursor = pos % 128;
            int pos2 = pos % 2;
        }
        char key = input[0];
        char[] result = new char[input.length - 1];
        int pos = cursor + 125;
        offset = pos % 128;
        int pos2 = pos % 2;
        int start = 1;
        for (; start < input.length; start++) {
            // Multiplication binds tighter than XOR, so position 2 with key 3 XORs the char with
            // 6, then with keyMask.
            result[start - 1] = (char) (int) (input[start] ^ start * key ^ keyMask);
        }
        return new String(result);
    }

    private static int cursor;
    private static int offset = 1;

}
