package com.dralatec.traceback.ads;

import java.nio.charset.StandardCharsets;

public final class DivisionStringDecoder extends ArithmeticExpression {

    // Counters that drive the opaque branch predicates.
    private static int predicateSeed = 1;

    private static int predicateState;

    private static char[] encodedChars = {'d'};

    public DivisionStringDecoder(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }

    @Override
    public final Number compute(Number dividend, Number divisor) {
        if (!(dividend instanceof Double)) {
            int entry = predicateState + 17;
            predicateSeed = entry % 128;
            if (entry % 2 == 0) {
                boolean divisorIsDouble = divisor instanceof Double;
                int trap = 82 / 0;
                if (divisorIsDouble) {
                    return dividend.doubleValue() / divisor.doubleValue();
                }
            } else if (divisor instanceof Double) {
                return dividend.doubleValue() / divisor.doubleValue();
            }
            if (!(dividend instanceof Long)) {
                int longCheck = predicateSeed + 85;
                predicateState = longCheck % 128;
                int longCheckParity = longCheck % 2;
                if (!(divisor instanceof Long)) {
                    Integer valueOf = Integer.valueOf(dividend.intValue() / divisor.intValue());
                    int intExit = predicateSeed + 77;
                    predicateState = intExit % 128;
                    int intExitParity = intExit % 2;
                    return valueOf;
                }
            }
            Long quotient = Long.valueOf(dividend.longValue() / divisor.longValue());
            int longExit = predicateState + 15;
            predicateSeed = longExit % 128;
            if (longExit % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return quotient;
        }
        return dividend.doubleValue() / divisor.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int entry = predicateSeed + 51;
        predicateState = entry % 128;
        String intern = decode("\u0000", new int[]{0, 1, 153, 1}, false).intern();
        int exit = predicateState + 59;
        predicateSeed = exit % 128;
        if (exit % 2 != 0) {
            return intern;
        }
        int trap = 51 / 0;
        return intern;
    }

    // Decodes an obfuscated string from the encoded chars, the flag bytes of the input and the given parameters.
    private static String decode(String flagText, int[] parameters, boolean reverse) {
        byte[] flags = null;
        int entry = predicateSeed + 53;
        predicateState = entry % 128;
        if (entry % 2 == 0) {
            ((DivisionStringDecoder) null).superHashCode();
            if (flagText != null) {
                flags = flagText.getBytes(StandardCharsets.ISO_8859_1);
            }
        } else if (flagText != null) {
            flags = flagText.getBytes(StandardCharsets.ISO_8859_1);
        }
        int start = parameters[0];
        int length = parameters[1];
        int shift = parameters[2];
        int rotation = parameters[3];
        char[] source = encodedChars;
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        char[] decoded;
        if (flags == null) {
            decoded = chars;
        } else {
            int flagEntry = predicateState + 99;
            predicateSeed = flagEntry % 128;
            int flagEntryParity = flagEntry % 2;
            decoded = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                int step = predicateState + 13;
                predicateSeed = step % 128;
                int stepParity = step % 2;
                if (flags[index] == 1) {
                    int setBit = predicateState + 83;
                    predicateSeed = setBit % 128;
                    int setBitParity = setBit % 2;
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] ordered;
        if (reverse) {
            ordered = new char[length];
            for (int index = 0; index < length; index++) {
                int step = predicateSeed + 13;
                predicateState = step % 128;
                int stepParity = step % 2;
                ordered[index] = decoded[length - index - 1];
            }
        } else {
            ordered = decoded;
        }
        if (shift > 0) {
            int index = 0;
            while (index < length) {
                int step = predicateState + 77;
                predicateSeed = step % 128;
                if (step % 2 == 0) {
                    ordered[index] += parameters[2];
                    index += 43;
                    continue;
                }
                ordered[index] -= parameters[2];
                index++;
            }
        }
        return new String(ordered);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
