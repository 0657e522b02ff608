/*
 * Implements a strict less-than test for the expression tree: testOrder returns true only for a
 * negative comparison result. getSymbol interns the text produced by decode, which takes its input
 * two chars at a time and maps each differing pair through the static alphabet grid using
 * CipherGrid's row, column and index helpers. Every decode call reads alphabet and gridWidth, and
 * the methods also step the two shared static counters modulo 128.
 */
package com.dralatec.traceback.ads;

public final class PairStringDecoder extends OrderedComparisonExpression {

    // Counters that drive the opaque branch predicates.
    private static int predicateState;

    private static int predicateSeed = 1;

    /**
     * Grid contents; decode outputs entries of this array at the indexes CipherGrid.indexAt
     * returns.
     */
    private static char[] alphabet = {'<'};

    /**
     * Width passed to every CipherGrid call in decode.
     */
    private static char gridWidth = 1;

    public PairStringDecoder(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }

    /**
     * True only when comparison is negative; zero or positive gives false.
     */
    @Override
    final boolean testOrder(int comparison) {
        int entry = predicateState + 85;
        predicateSeed = entry % 128;
        int entryParity = entry % 2;
        if (comparison >= 0) {
            return false;
        }
        int middle = predicateSeed + 3;
        predicateState = middle % 128;
        int exit = predicateState + 109;
        predicateSeed = exit % 128;
        if (exit % 2 == 0) {
            int trap = 1 / 0;
            return true;
        }
        return true;
    }

    @Override
    public final String getSymbol() {
        int entry = predicateState + 9;
        predicateSeed = entry % 128;
        int entryParity = entry % 2;
        String intern = decode(1, "L", (byte) 16).intern();
        int exit = predicateSeed + 105;
        predicateState = exit % 128;
        if (exit % 2 != 0) {
            ((PairStringDecoder) null).superHashCode();
        }
        return intern;
    }

    // Decodes an obfuscated string pair by pair using the character grid.
    private static String decode(int length, String encoded, byte offset) {
        char[] input = null;
        int entry = predicateSeed + 17;
        predicateState = entry % 128;
        int entryParity = entry % 2;
        if (encoded != null) {
            int convert = predicateState + 5;
            predicateSeed = convert % 128;
            int convertParity = convert % 2;
            input = encoded.toCharArray();
        }
        char[] table = alphabet;
        char width = gridWidth;
        // The output size comes from the length argument, not from the input, so encoded must be
        // non-null and hold at least length chars.
        char[] output = new char[length];
        // An odd length leaves its last char unpaired, so it is shifted down by offset on its own
        // and dropped from pair processing; for length 5, position 4 is handled here and the pairs
        // (0,1) and (2,3) follow.
        if (length % 2 != 0) {
            int odd = predicateSeed + 9;
            predicateState = odd % 128;
            int oddParity = odd % 2;
            length--;
            output[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            int pairs = predicateState + 117;
            predicateSeed = pairs % 128;
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int nextIndex = index + 1;
                char second = input[nextIndex];
                // Identical pairs bypass the grid and are only shifted down by offset, like the
                // unpaired char.
                if (first != second) {
                    int firstColumn = CipherGrid.columnOf(first, width);
                    int firstRow = CipherGrid.rowOf(first, width);
                    int secondColumn = CipherGrid.columnOf(second, width);
                    int secondRow = CipherGrid.rowOf(second, width);
                    // Same row: each char moves to the column CipherGrid.wrapNext gives and keeps
                    // its row.
                    if (firstRow == secondRow) {
                        int shiftedFirst = CipherGrid.wrapNext(firstColumn, width);
                        int shiftedSecond = CipherGrid.wrapNext(secondColumn, width);
                        int firstIndex = CipherGrid.indexAt(shiftedFirst, firstRow, width);
                        int secondIndex = CipherGrid.indexAt(shiftedSecond, secondRow, width);
                        output[index] = table[firstIndex];
                        output[nextIndex] = table[secondIndex];
                    } else if (firstColumn == secondColumn) {
                        int shiftedFirst = CipherGrid.wrapNext(firstRow, width);
                        int shiftedSecond = CipherGrid.wrapNext(secondRow, width);
                        int firstIndex = CipherGrid.indexAt(firstColumn, shiftedFirst, width);
                        int secondIndex = CipherGrid.indexAt(secondColumn, shiftedSecond, width);
                        output[index] = table[firstIndex];
                        output[nextIndex] = table[secondIndex];
                    } else {
                        int firstIndex = CipherGrid.indexAt(firstColumn, secondRow, width);
                        int secondIndex = CipherGrid.indexAt(secondColumn, firstRow, width);
                        output[index] = table[firstIndex];
                        output[nextIndex] = table[secondIndex];
                    }
                } else {
                    output[index] = (char) (first - offset);
                    output[nextIndex] = (char) (second - offset);
                }
            }
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
