/*
 * Implements an inequality test for the expression tree: testOrder is true for any nonzero
 * comparison result, and testObjects is true unless both arguments are the same reference.
 * getSymbol interns the text that decode recovers by using the first char of a fixed input as the
 * key for the rest. The methods also step the two shared static counters modulo 128.
 */
package com.dralatec.traceback.ads;

public final class LongKeyStringDecoder extends ComparableExpression {

    /**
     * Only the low 16 bits of this mask matter, because each XOR result is narrowed to char.
     */
    private static long longMask = 5338839255988013840L;

    // Counters that drive the opaque branch predicates.
    private static int predicateState;

    private static int predicateSeed = 1;

    public LongKeyStringDecoder(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }

    @Override
    final boolean testOrder(int comparison) {
        int entry = predicateSeed + 59;
        predicateState = entry % 128;
        int entryParity = entry % 2;
        if (comparison == 0) {
            int zero = predicateSeed + 5;
            predicateState = zero % 128;
            int zeroParity = zero % 2;
            return false;
        }
        int exit = predicateState + 89;
        predicateSeed = exit % 128;
        int exitParity = exit % 2;
        return true;
    }

    /**
     * Compares references rather than calling equals, so two distinct but equal objects still give
     * true.
     */
    @Override
    final boolean testObjects(Object first, Object second) {
        int entry = predicateState + 95;
        predicateSeed = entry % 128;
        if (entry % 2 != 0) {
            if (first == second) {
                return false;
            }
        } else {
            int trap = 80 / 0;
            if ((first != second ? 38 : 58) != 38) {
                return false;
            }
        }
        int exit = predicateSeed + 33;
        predicateState = exit % 128;
        if (exit % 2 != 0) {
            ((LongKeyStringDecoder) null).superHashCode();
        }
        return true;
    }

    @Override
    public final String getSymbol() {
        int entry = predicateState + 61;
        predicateSeed = entry % 128;
        int entryParity = entry % 2;
        String intern = decode("\u74dd\uffec\u6297").intern();
        int exit = predicateState + 67;
        predicateSeed = exit % 128;
        int exitParity = exit % 2;
        return intern;
    }

    // Decodes an obfuscated string whose first char is the key for the rest.
    private static String decode(String encoded) {
        char[] chars = null;
        int entry = predicateSeed + 99;
        predicateState = entry % 128;
        if (entry % 2 != 0) {
            int trap = ((Object[]) null).length;
            if (encoded != null) {
                chars = encoded.toCharArray();
            }
        } else if (encoded != null) {
            chars = encoded.toCharArray();
        }
        // encoded must be non-null and hold at least one char; the key char is not copied out, so
        // the result is one char shorter than the input.
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        int loopEntry = predicateState + 69;
        predicateSeed = loopEntry % 128;
        for (int index = 1; index < chars.length; index++) {
            int step = predicateSeed + 71;
            predicateState = step % 128;
            int stepParity = step % 2;
            // The key term depends on position: the char at position 2 is XORed with 2 * key as
            // well as the mask, so repeated input chars decode to different outputs.
            result[index - 1] = (char) (int) (chars[index] ^ index * key ^ longMask);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
