package com.dralatec.traceback.ads;

/**
 * NullSingleton expression.
 */
public final class NullSingleton extends ChainedResolver
{
    private static NullSingleton instance;

    // counters whose parity selects code paths
    private static int counter = 1;
    private static int tick = 0;
    private static char key;
    private static char[] alphabet;
    static void initTables() {
        key = 2;
        alphabet = new char[]{110, 117, 108, 111};
    }


    public NullSingleton()
    {
        super(Ticket.create("", -1));
    }

    /**
     * Get the singleton instance of the null-literal.
     *
     * @return singleton instance
     */
    public static synchronized NullSingleton getInstance()
    {
        int step = tick + 29;
        counter = step % 128;
        int parity = step % 2;
        NullSingleton nullSingleton = instance;
        step = tick + 33;
        counter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return nullSingleton;
    }

    @Override
    public final Value resolveWith(Scope2 scope, AdHandlerManager adHandlerManager)
    {
        Value v = new Value(null);
        int step = tick + 17;
        counter = step % 128;
        int parity = step % 2;
        return v;
    }

    @Override
    public final String toString() {
        int step = counter + 87;
        tick = step % 128;
        int parity = step % 2;
        String k = decode(4, "\u0001\0\u00df\u00df", (byte) 115).intern();
        step = counter + 107;
        tick = step % 128;
        parity = step % 2;
        return k;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int length, String encoded, byte shift) {
        char[] input = null;
        int step = tick + 47;
        counter = step % 128;
        if (step % 2 == 0) {
            int zero = 7 / 0;
            if (encoded != null) {
                input = encoded.toCharArray();
            }
        } else if (encoded != null) {
            input = encoded.toCharArray();
        }
        char[] table = NullSingleton.alphabet;
        char keyChar = NullSingleton.key;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                step = tick + 91;
                counter = step % 128;
                int parity = step % 2;
                char first = input[pos];
                int nextPos = pos + 1;
                char second = input[nextPos];
                if (first == second) {
                    output[pos] = (char) (first - shift);
                    output[nextPos] = (char) (second - shift);
                    step = tick + 93;
                    counter = step % 128;
                    parity = step % 2;
                } else {
                    int firstRow = CharMath.row(first, keyChar);
                    int firstColumn = CharMath.column(first, keyChar);
                    int secondRow = CharMath.row(second, keyChar);
                    int secondColumn = CharMath.column(second, keyChar);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CharMath.quotient(firstRow, keyChar);
                        int shiftedSecond = CharMath.quotient(secondRow, keyChar);
                        int firstIndex = CharMath.position(shiftedFirst, firstColumn, keyChar);
                        int secondIndex = CharMath.position(shiftedSecond, secondColumn, keyChar);
                        output[pos] = table[firstIndex];
                        output[nextPos] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        step = counter + 47;
                        tick = step % 128;
                        parity = step % 2;
                        int shiftedFirst = CharMath.quotient(firstColumn, keyChar);
                        int shiftedSecond = CharMath.quotient(secondColumn, keyChar);
                        int firstIndex = CharMath.position(firstRow, shiftedFirst, keyChar);
                        int secondIndex = CharMath.position(secondRow, shiftedSecond, keyChar);
                        output[pos] = table[firstIndex];
                        output[nextPos] = table[secondIndex];
                    } else {
                        int firstIndex = CharMath.position(firstRow, secondColumn, keyChar);
                        int secondIndex = CharMath.position(secondRow, firstColumn, keyChar);
                        output[pos] = table[firstIndex];
                        output[nextPos] = table[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }
    static {
        initTables();
        instance = new NullSingleton();
        int step = counter + 63;
        tick = step % 128;
        int parity = step % 2;
    }
}
