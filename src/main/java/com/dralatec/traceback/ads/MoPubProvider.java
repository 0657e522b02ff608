/*
 * Describes the MoPub SDK through SdkInfoProvider: a decoded name, the MoPub class, a decoded
 * identifier pair, a MoPubBridge adapter and a decoded adapter name. Each string comes from
 * decodeString, which turns pairs of input chars into pairs of charTable entries, using grid
 * positions that CharMath computes with gridKey, and each result is interned. The output of
 * decodeString depends only on its arguments, charTable and gridKey, not on the counters, so equal
 * arguments give equal strings. The static counters are stepped modulo 128 on every call, and
 * their parity picks branches.
 */
package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

public final class MoPubProvider implements SdkInfoProvider {
    // Counters driving the opaque branch checks
    private static int flowState = 1;
    private static int flowStep = 0;
    /**
     * Passed with every character to CharMath.rowOf, colOf, mapIndex and combine, so changing it
     * changes every grid position decodeString computes.
     */
    private static char gridKey = 5;
    private static char[] charTable = new char[0];

    @Override
    public final String getSdkName() {
        int step = flowState + 19;
        flowStep = step % 128;
        int parity = step % 2;
        // Asks for a 22-char result, with 45 subtracted from any char that bypasses the grid.
        String some_string = decodeString(22, "", (byte) 45).intern();
        int nextStep = flowState + 61;
        flowStep = nextStep % 128;
        if ((nextStep % 2 != 0 ? 48 : 93) != 48) {
            return some_string;
        }
        try {
            Object[] obj = null;
            int length = obj.length;
            return some_string;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = flowStep + 23;
        flowState = step % 128;
        int parity = (step % 2 == 0 ? 63 : 44);
        Class clazz = MoPub.class;
        if (parity != 44) {
            try {
                Object[] obj = null;
                int length = obj.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = flowState + 57;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return clazz;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // Decodes 16 chars with offset 105 for the first identifier and 3 chars with offset 89 for
        // the second; the odd length 3 sends the second's last char through the plain subtraction.
        CompositeKey.IdentifierPair some_idpair = new CompositeKey.IdentifierPair(decodeString(16, "", (byte) 105).intern(), decodeString(3, "", (byte) 89).intern());
        int nextStep = flowStep + 21;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
        return some_idpair;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        // A new MoPubBridge is created per call, named with the 5-char decode at offset 70 and
        // bound to the given agent.
        MoPubBridge moPubBridge = new MoPubBridge(decodeString(5, "", (byte) 70).intern(), agent);
        int nextStep = flowStep + 95;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return moPubBridge;
        }
        try {
            Object[] obj = null;
            int length = obj.length;
            return moPubBridge;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getAdapterName() {
        // On an even step marker stays 38, and the call gets length 5 and offset 70, the same
        // arguments createAdapter passes, so the adapter name equals the bridge's name. An odd
        // step sets 192, which selects length 4 and offset 'B' (66). From the initial flowState 1
        // the step is 48, which is even.
        int marker = 38;
        int step = flowState + 47;
        flowStep = step % 128;
        if (step % 2 != 0) {
            marker = 192;
        }
        return decodeString(marker != 38 ? 4 : 5, "", (byte) (marker != 38 ? 'B' : 'F')).intern();
    }

    // Decodes an encoded string pair by pair through charTable
    private static String decodeString(int length, String encoded, byte offset) {
        int step = flowStep + 91;
        flowState = step % 128;
        int parity = step % 2;
        char[] chars = (char[]) ((encoded != null ? 97 : 55) != 55 ? encoded.toCharArray() : encoded);
        char[] table = charTable;
        char key = gridKey;
        // The result has the requested length, so length must not exceed the number of input
        // chars.
        char[] result = new char[length];
        // An odd length peels off the last char first: with length 5 and offset 70, result[4]
        // becomes chars[4] - 70, and only the pairs at 0-1 and 2-3 go through the grid.
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - offset);
        }
        // With length 0 or 1 no pair remains, so only the peeled char, if any, is filled.
        if ((length > 1 ? 93 : 81) == 93) {
            for (int index = 0; (index < length ? 55 : 97) != 97; index += 2) {
                char first = chars[index];
                int nextIndex = index + 1;
                char second = chars[nextIndex];
                // Identical chars of a pair are both shifted down by offset without the grid; for
                // example, 'z' (122) with offset 70 becomes '4' (52).
                if (first == second) {
                    result[index] = (char) (first - offset);
                    result[nextIndex] = (char) (second - offset);
                    int counter = flowState + 29;
                    flowStep = counter % 128;
                    int counterParity = counter % 2;
                } else {
                    int firstRow = CharMath.rowOf(first, key);
                    int firstCol = CharMath.colOf(first, key);
                    int secondRow = CharMath.rowOf(second, key);
                    int secondCol = CharMath.colOf(second, key);
                    // Column equality is tested before row equality, so a pair sharing a column
                    // always takes the column case below.
                    if ((firstCol == secondCol ? 1 : 0) != 1) {
                        // Same row: each column passes through mapIndex while its row is kept, and
                        // combine turns row and column into the charTable index of the output
                        // char.
                        if (firstRow == secondRow) {
                            int counter = flowStep + 115;
                            flowState = counter % 128;
                            int counterParity = counter % 2;
                            int firstMapped = CharMath.mapIndex(firstCol, key);
                            int secondMapped = CharMath.mapIndex(secondCol, key);
                            int firstIndex = CharMath.combine(firstRow, firstMapped, key);
                            int secondIndex = CharMath.combine(secondRow, secondMapped, key);
                            result[index] = table[firstIndex];
                            result[nextIndex] = table[secondIndex];
                        } else {
                            // Different row and column: the two chars swap columns and each keeps
                            // its own row.
                            int firstIndex = CharMath.combine(firstRow, secondCol, key);
                            int secondIndex = CharMath.combine(secondRow, firstCol, key);
                            result[index] = table[firstIndex];
                            result[nextIndex] = table[secondIndex];
                            int counter = flowState + 7;
                            flowStep = counter % 128;
                            int counterParity = counter % 2;
                        }
                    } else {
                        int counter = flowState + 101;
                        flowStep = counter % 128;
                        int counterParity = counter % 2;
                        // Same column: each row passes through mapIndex while its column is kept.
                        int firstMapped = CharMath.mapIndex(firstRow, key);
                        int secondMapped = CharMath.mapIndex(secondRow, key);
                        int firstIndex = CharMath.combine(firstMapped, firstCol, key);
                        int secondIndex = CharMath.combine(secondMapped, secondCol, key);
                        result[index] = table[firstIndex];
                        result[nextIndex] = table[secondIndex];
                    }
                }
            }
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
