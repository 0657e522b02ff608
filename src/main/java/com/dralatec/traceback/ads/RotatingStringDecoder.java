package com.dralatec.traceback.ads;

public final class RotatingStringDecoder extends ComparableExpression {

    // Counters that drive the opaque branch predicates.
    private static int predicateState;

    private static int predicateSeed = 1;

    private static int charOffset = 10;

    public RotatingStringDecoder(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }

    @Override
    final boolean testOrder(int comparison) {
        if (comparison == 0) {
            int equal = predicateState + 111;
            predicateSeed = equal % 128;
            int equalParity = equal % 2;
            return true;
        }
        int unequal = predicateState + 101;
        predicateSeed = unequal % 128;
        int unequalParity = unequal % 2;
        return false;
    }

    @Override
    final boolean testObjects(Object first, Object second) {
        int entry = predicateSeed + 117;
        predicateState = entry % 128;
        if (entry % 2 == 0) {
            if (first != second) {
                return false;
            }
        } else {
            ((RotatingStringDecoder) null).superHashCode();
            if (first != second) {
                return false;
            }
        }
        int exit = predicateSeed + 3;
        predicateState = exit % 128;
        if (exit % 2 != 0) {
            ((RotatingStringDecoder) null).superHashCode();
        }
        return true;
    }

    @Override
    public final String getSymbol() {
        int entry = predicateState + 109;
        predicateSeed = entry % 128;
        int entryParity = entry % 2;
        String intern = decode(true, 71, 2, "\u0000\u0000", 2).intern();
        int exit = predicateState + 21;
        predicateSeed = exit % 128;
        if (exit % 2 != 0) {
            return intern;
        }
        int length = ((Object[]) null).length;
        return intern;
    }

    // Decodes an obfuscated string by offsetting, rotating and optionally reversing its chars.
    private static String decode(boolean reverse, int offset, int length, String encoded, int rotation) {
        char[] input = null;
        if (encoded != null) {
            int entry = predicateSeed + 51;
            predicateState = entry % 128;
            int entryParity = entry % 2;
            input = encoded.toCharArray();
            int converted = predicateState + 121;
            predicateSeed = converted % 128;
            int convertedParity = converted % 2;
        }
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (input[index] + offset);
            chars[index] -= charOffset;
        }
        if (rotation > 0) {
            int rotate = predicateSeed + 101;
            predicateState = rotate % 128;
            int rotateParity = rotate % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = chars[length - index - 1];
            }
        } else {
            result = chars;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
