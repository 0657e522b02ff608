/*
 * Supplies a comparison operator for the expression tree: testOrder accepts only positive
 * comparison results, and getSymbol builds the operator text by running decode on fixed arguments
 * and interning the result. decode reads deltas from encodedBytes, or from encodedShorts when
 * encodedBytes is null, and adjusts them with the static offset fields. The test and decoding
 * methods also step the two shared static counters modulo 128, which keeps them in 0 to 127.
 */
package com.dralatec.traceback.ads;

public final class ByteStringDecoder extends OrderedComparisonExpression {

    // Counters that drive the opaque branch predicates.
    private static int predicateState;

    private static int predicateSeed = 1;

    private static int charOffset = 984191696;

    private static int lengthOffset = 111;

    private static int indexOffset = -515620548;

    /**
     * While non-null, this table is used instead of encodedShorts for both the stored length and
     * the deltas.
     */
    private static byte[] encodedBytes = {-110};

    private static short[] encodedShorts;

    public ByteStringDecoder(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }

    /**
     * True only for a positive comparison; zero and negative give false in either parity branch.
     */
    @Override
    final boolean testOrder(int comparison) {
        int entry = predicateSeed + 45;
        predicateState = entry % 128;
        if ((entry % 2 != 0 ? '2' : 'a') == '2') {
            ((ByteStringDecoder) null).superHashCode();
            if ((comparison > 0 ? ' ' : 28) != ' ') {
                return false;
            }
        } else if ((comparison > 0 ? 'R' : (char) 1) != 'R') {
            return false;
        }
        int middle = predicateSeed + 49;
        predicateState = middle % 128;
        int middleParity = middle % 2;
        int exit = predicateSeed + 111;
        predicateState = exit % 128;
        if (exit % 2 == 0) {
            return true;
        }
        ((ByteStringDecoder) null).superHashCode();
        return true;
    }

    @Override
    public final String getSymbol() {
        int entry = predicateState + 107;
        predicateSeed = entry % 128;
        int entryParity = entry % 2;
        // The arguments are fixed, so each call yields the same text, and intern lets repeated
        // calls share one instance.
        String intern = decode(-984191634, -112, (short) -66, 515620548, (byte) 0).intern();
        int exit = predicateState + 71;
        predicateSeed = exit % 128;
        int exitParity = exit % 2;
        return intern;
    }

    // Decodes an obfuscated string from the encoded byte or short table.
    private static String decode(int start, int lengthBase, short shift, int offset, byte mask) {
        StringBuilder sb = new StringBuilder();
        // A sum of -1 is a sentinel: the real length is then read from the table at indexOffset +
        // offset, plus lengthOffset, and narrowed to the table's element type.
        int length = lengthBase + lengthOffset;
        boolean fromTable = length == -1;
        if (fromTable) {
            if (encodedBytes == null) {
                length = (short) (encodedShorts[indexOffset + offset] + lengthOffset);
            } else {
                length = (byte) (encodedBytes[indexOffset + offset] + lengthOffset);
            }
        }
        // Zero or negative lengths give an empty string.
        if (length > 0) {
            // Starts at the last delta and walks down, reading length - 1 entries; in the table
            // case the +1 skips the stored length, so for length 3 the deltas come from
            // indexOffset + offset + 2, then + 1.
            int index = offset + length - 2 + indexOffset + (fromTable ? 1 : 0);
            char c = (char) (start + charOffset);
            sb.append(c);
            int count = 1;
            while ((count < length ? '?' : 'L') == '?') {
                int loopEntry = predicateSeed + 41;
                predicateState = loopEntry % 128;
                int loopEntryParity = loopEntry % 2;
                int nextIndex;
                short delta;
                if (encodedBytes == null) {
                    nextIndex = index - 1;
                    delta = (short) (encodedShorts[index] + shift);
                } else {
                    nextIndex = index - 1;
                    delta = (byte) (encodedBytes[index] + shift);
                }
                // Each char is the previous one plus the masked delta, wrapping in 16 bits, so one
                // wrong delta shifts every later char.
                c += delta ^ mask;
                index = nextIndex;
                sb.append(c);
                count++;
                int loopExit = predicateSeed + 59;
                predicateState = loopExit % 128;
                int loopExitParity = loopExit % 2;
            }
        }
        String result = sb.toString();
        int exit = predicateSeed + 1;
        predicateState = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
