package com.dralatec.traceback.ads;

/**
 * Expression that evaluates to a frozen null value.
 */
public final class Terminator extends Expression
{

    // counters whose parity selects code paths
    private static int counter = 1;
    private static int tick = 0;
    private static char delimiter = 3;
    private static char[] symbols = {98, 114, 101, 97, 107, 59, 99, 100, 102};

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int length, String encoded, byte shift) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] alphabet = symbols;
        char key = delimiter;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
            int step = tick + 125;
            counter = step % 128;
            int parity = step % 2;
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                int step = counter + 125;
                tick = step % 128;
                int parity = step % 2;
                char first = input[pos];
                int nextPos = pos + 1;
                char second = input[nextPos];
                if (first == second) {
                    output[pos] = (char) (first - shift);
                    output[nextPos] = (char) (second - shift);
                } else {
                    int firstRow = CharMath.row(first, key);
                    int firstColumn = CharMath.column(first, key);
                    int secondRow = CharMath.row(second, key);
                    int secondColumn = CharMath.column(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CharMath.quotient(firstRow, key);
                        int shiftedSecond = CharMath.quotient(secondRow, key);
                        int firstIndex = CharMath.position(shiftedFirst, firstColumn, key);
                        int secondIndex = CharMath.position(shiftedSecond, secondColumn, key);
                        output[pos] = alphabet[firstIndex];
                        output[nextPos] = alphabet[secondIndex];
                    } else if (firstRow == secondRow) {
                        step = tick + 29;
                        counter = step % 128;
                        parity = step % 2;
                        int shiftedFirst = CharMath.quotient(firstColumn, key);
                        int shiftedSecond = CharMath.quotient(secondColumn, key);
                        int firstIndex = CharMath.position(firstRow, shiftedFirst, key);
                        int secondIndex = CharMath.position(secondRow, shiftedSecond, key);
                        output[pos] = alphabet[firstIndex];
                        output[nextPos] = alphabet[secondIndex];
                    } else {
                        int firstIndex = CharMath.position(firstRow, secondColumn, key);
                        int secondIndex = CharMath.position(secondRow, firstColumn, key);
                        output[pos] = alphabet[firstIndex];
                        output[nextPos] = alphabet[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }
    @Override
    public final Value evaluate(Scope2 scope, AdHandlerManager adHandlerManager)
    {
        Value v = new Value(null);
        v.freeze();
        int step = counter + 33;
        tick = step % 128;
        int parity = step % 2;
        return v;
    }


    @Override
    public final String toString()
    {
        int step = counter + 103;
        tick = step % 128;
        int parity = step % 2;
        String k = decode(6, "\u0001\u0002\0\u0005\u0005\u0003", (byte) 30).intern();
        step = counter + 1;
        tick = step % 128;
        parity = step % 2;
        return k;
    }
}
