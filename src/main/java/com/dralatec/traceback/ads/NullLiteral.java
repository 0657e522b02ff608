/*
 * Evaluates to a Value holding null and marked pending, so an enclosing ExpressionList stops at it
 * and returns that value. toString gets its text from decodeRun, picking one of two argument sets
 * by the parity of the shared static step, and interns the result.
 */
package com.dralatec.traceback.ads;

/**
 * Expression that evaluates to null and marks the result as pending.
 */
public final class NullLiteral extends Expression
{

    @Override
    public final Value evaluate(Scope2 scope, AdHandlerManager adHandlerManager)
    {
        // A new Value is made on each call, so marking it pending never touches another
        // evaluation's result.
        Value v = new Value(null);
        v.markPending();
        int step = cursor + 97;
        index = step % 128;
        int parity = step % 2;
        return v;
    }

    @Override
    public final String toString() {
        int step = cursor + 67;
        index = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        // An even step uses lengthBias 120, delta 67 and xorKey 1; an odd step uses -69, -26 and
        // 0. Both sets share the same base and tableOffset.
        String text = even != 1 ? decodeRun(1726068680, -69, (short) -26, 528808835, (byte) 0) : decodeRun(1726068680, 120, (short) 67, 528808835, (byte) 1);
        return text.intern();
    }

    // counters whose parity selects code paths
    private static int index = 1;
    private static int cursor;
    private static int seedA = -1726068581;
    private static byte[] byteTable = {-16, 10, 33, 31, 15, 32, 25, 38, 0};
    private static int shift = 78;
    private static short[] shortTable;
    private static int seedB = -528808835;

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeRun(int base, int lengthBias, short delta, int tableOffset, byte xorKey) {
        StringBuilder v = new StringBuilder();
        // The length is lengthBias plus shift (78), and only a sum of -1 makes the length come
        // from byteTable instead. For example, lengthBias 120 gives 198 characters directly, while
        // -69 gives 9.
        int count = lengthBias + shift;
        int fromTable;
        if (count != -1) {
            fromTable = 0;
        } else {
            int step = cursor + 27;
            index = step % 128;
            fromTable = 1;
        }
        if (fromTable != 0) {
            if (byteTable != null) {
                count = (byte) (byteTable[seedB + tableOffset] + shift);
                int step = index + 87;
                cursor = step % 128;
                int parity = step % 2;
            } else {
                count = (short) (shortTable[seedB + tableOffset] + shift);
            }
        }
        if (count > 0) {
            // Reading starts near the end of the table and walks backwards from pos = tableOffset
            // + count - 2 + seedB, plus 1 when the length came from the table. With tableOffset
            // 528808835 and seedB -528808835 these cancel, so a count of 9 starts at index 7 and
            // steps down to 0.
            int pos = tableOffset + count - 2 + seedB + ((fromTable == 0 ? 1 : 0) ^ 1);
            // The first character is base plus seedA, computed in int and then cut to a char.
            char current = (char) (base + seedA);
            v.append(current);
            for (int n = 1; n < count; n++) {
                byte[] bytes = byteTable;
                int nextPos;
                short value;
                if (bytes != null) {
                    nextPos = pos - 1;
                    value = (byte) (bytes[pos] + delta);
                } else {
                    short[] shorts = shortTable;
                    nextPos = pos - 1;
                    value = (short) (shorts[pos] + delta);
                }
                // Each later character is the previous one plus (table entry + delta) XOR xorKey.
                // This running sum wraps within the char range.
                current += value ^ xorKey;
                pos = nextPos;
                v.append(current);
            }
        }
        String decoded = v.toString();
        int step = index + 109;
        cursor = step % 128;
        int parity = step % 2;
        return decoded;
    }
}
