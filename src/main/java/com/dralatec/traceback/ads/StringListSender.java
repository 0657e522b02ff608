/*
 * Turns a list of strings into a JSON payload that holds them as an array, and passes it to the
 * event dispatcher under a fixed event key. sendStringList first drops any entry longer than 50
 * characters, logging each one, and sends only if something remains. sendList sends the list
 * unchanged when it is non-null and non-empty. Both build the payload through buildPayload and
 * catch any exception, logging it together with the list. decryptString supplies the key and
 * message text by rebuilding characters as a running sum over a numeric table.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a list of strings.
 * 
 * sendStringList skips strings longer than 50 characters.
 */
public final class StringListSender {

    /**
     * A null list, or a null entry reaching str.length(), throws inside the try and lands in the
     * catch below, so nothing is sent for that call.
     */
    public static void sendStringList(List<String> stringList, EventDispatcher eventDispatcher) {
        List<String> validatedStringList;

        try {
            validatedStringList = new ArrayList<>();
            Iterator<String> iterator = stringList.iterator();
            cursor = (nextCursor + 39) % 128;
            while (iterator.hasNext()) {
                nextCursor = (cursor + 15) % 128;
                String str = iterator.next();
                // The limit is inclusive: a 50-character string is kept, while a 51-character one
                // is logged with its text and skipped.
                if (str.length() > 50) {
                    LogUtils.ExtLogError(decryptString(103402419, -6, (short) 0, -445395764, (byte) -51).intern(),
                            decryptString(103402405, -12, (short) 0, -445395742, (byte) 84).intern() + str + decryptString(103402382, 9, (short) 0, -445395726, (byte) 9).intern());
                    continue;
                }

                validatedStringList.add(str);
                cursor = (nextCursor + 125) % 128;
            }

            final String keyName = decryptString(103402433, -21, (short) 0, -445395689, (byte) 71).intern();
            // When every entry was filtered out or the list was empty, no event is logged at all.
            if (validatedStringList.size() > 0) {
                eventDispatcher.logEvent(keyName, buildPayload(validatedStringList));
            }
        } catch (Exception e) {
            TraceLogger.logError(decryptString(103402419, -6, (short) 0, -445395764, (byte) -51).intern(),
                    decryptString(103402405, -11, (short) 0, -445395682, (byte) -109).intern() + stringList, e, true);
        }
    }

    public static void sendList(List<String> stringList, EventDispatcher eventDispatcher) {
        cursor = (nextCursor + 99) % 128;
        try {
            final String keyName = decryptString(103402450, -18, (short) 0, -445395665, (byte) 111).intern();
            // Unlike sendStringList, entries are not length-checked here; only a null or empty
            // list suppresses the event.
            boolean hasList = stringList != null;
            boolean hasItems = hasList && stringList.size() > 0;
            if (hasItems) {
                nextCursor = (cursor + 25) % 128;
                eventDispatcher.logEvent(keyName, buildPayload(stringList));
                nextCursor = (cursor + 25) % 128;
            }
        } catch (Exception e) {
            TraceLogger.logError(decryptString(103402419, -6, (short) 0, -445395764, (byte) -51).intern(),
                    decryptString(103402405, -9, (short) 0, -445395655, (byte) 25).intern() + stringList, e, true);
        }
    }

    /**
     * Returns an empty object for a null or empty list, otherwise one key mapping to a JSON array
     * of the strings in list order; if that put fails, the error is logged and the object is
     * returned without the key.
     */
    private static JSONObject buildPayload(List<String> stringList) {
        final JSONObject payload = new JSONObject();
        boolean hasList = stringList != null;
        boolean hasItems = hasList && stringList.size() != 0;
        if (hasItems) {
            JSONArray stringsJSON = new JSONArray();
            for (String str : stringList) {
                nextCursor = (cursor + 67) % 128;
                stringsJSON.put(str);
                nextCursor = (cursor + 87) % 128;
            }

            try {
                final String input = decryptString(103402452, -25, (short) 0, -445395636, (byte) 5).intern();
                payload.put(input, stringsJSON);
            } catch (JSONException e) {
                LogUtils.ExtLogError(decryptString(103402419, -6, (short) 0, -445395764, (byte) -51).intern(),
                        decryptString(103402405, -10, (short) 0, -445395633, (byte) 60).intern() + e.getLocalizedMessage());
            }
        }
        return payload;
    }

    /**
     * Builds a string whose character count is length plus shift, so a length of -6 gives 23
     * characters; a sum of -1 instead takes the count from the tables.
     */
    private static String decryptString(int base, int length, short offset, int index, byte key) {
        StringBuilder buf = new StringBuilder();
        int count = length + shift;
        boolean fromTable = count == -1;
        if (fromTable) {
            cursor = (nextCursor + 45) % 128;
        }

        // a length of -1 means the length is read from the tables
        readLength:
        if (fromTable) {
            int step = nextCursor + 125;
            cursor = step % 128;
            if (step % 2 == 0) {
                if (byteTable == null) {
                    count = (short) (shortTable[keyB + index] + shift);
                    break readLength;
                }
            } else {
                int zero = 30 / 0;
                if (byteTable == null) {
                    count = (short) (shortTable[keyB + index] + shift);
                    break readLength;
                }
            }
            step = nextCursor + 113;
            cursor = step % 128;
            count = (byte) (step % 2 != 0 ? byteTable[keyB * index] >>> shift : byteTable[keyB + index] + shift);
        }

        if (count > 0) {
            int step = cursor + 45;
            nextCursor = step % 128;
            int position;
            // Which start-position formula applies depends on the parity of cursor plus 45, so the
            // result depends on the current counter state as well as on the arguments.
            if (step % 2 == 0) {
                position = (index >>> count << 3) - keyB;
            } else {
                position = index + count - 2 + keyB;
            }
            if (fromTable) {
                position++;
            }

            // The first character comes straight from base plus keyA, narrowed to 16 bits.
            char andCipher = (char) (base + keyA);
            buf.append(andCipher);
            for (int k = 1; k < count; k++) {
                short value;
                // Each value is read from byteTable when it is non-null, else from shortTable,
                // with offset added and the result narrowed to that table's width.
                if (byteTable != null) {
                    value = (byte) (byteTable[position] + offset);
                } else {
                    value = (short) (shortTable[position] + offset);
                }
                // Characters form a running sum: each one is the previous character plus the table
                // value XOR key, wrapping within 16 bits, while position moves one slot lower per
                // character.
                position--;
                andCipher += value ^ key;
                buf.append(andCipher);
            }
        }

        return buf.toString();
    }

    private static int nextCursor = 1;
    private static int cursor;
    private static byte[] byteTable = {};
    static private int keyA = -103402336;
    static private int keyB = 445395764;
    /**
     * Added to every length argument before it is used as a character count.
     */
    static private int shift = 29;
    private static short[] shortTable = null;
}
