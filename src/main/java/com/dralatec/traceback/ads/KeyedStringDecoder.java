package com.dralatec.traceback.ads;

public final class KeyedStringDecoder extends OrderedComparisonExpression {

    // Counters that drive the opaque branch predicates.
    private static int predicateState;

    private static int predicateSeed = 1;

    private static int intMask = 911409103;

    private static long longMask = 0;

    private static char charMask = 0;

    public KeyedStringDecoder(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }

    @Override
    final boolean testOrder(int comparison) {
        if (comparison >= 0) {
            int entry = predicateSeed + 123;
            predicateState = entry % 128;
            return true;
        }
        int exit = predicateSeed + 55;
        predicateState = exit % 128;
        if (exit % 2 == 0) {
            return false;
        }
        int length = ((Object[]) null).length;
        return false;
    }

    @Override
    public final String getSymbol() {
        int entry = predicateSeed + 81;
        predicateState = entry % 128;
        int entryParity = entry % 2;
        String intern = decode("\u0000\u0000\u0000\u0000", "\uab63\u3c4f\u373d\u8cfc", '\ufc37', "\ue2c0\ue2e2", 0).intern();
        int exit = predicateState + 31;
        predicateSeed = exit % 128;
        if (exit % 2 != 0) {
            return intern;
        }
        int length = ((Object[]) null).length;
        return intern;
    }

    // Decodes an obfuscated string by XOR with a keystream derived from the key and counter chars.
    private static String decode(String counterText, String keyText, char keyMask, String data, int counterStep) {
        char[] dataChars = null;
        if (data != null) {
            int entry = predicateState + 69;
            predicateSeed = entry % 128;
            int entryParity = entry % 2;
            dataChars = data.toCharArray();
            int converted = predicateState + 115;
            predicateSeed = converted % 128;
            int convertedParity = converted % 2;
        }
        char[] keyChars = null;
        if (keyText != null) {
            int keyEntry = predicateState + 113;
            predicateSeed = keyEntry % 128;
            if (keyEntry % 2 == 0) {
                keyChars = keyText.toCharArray();
                ((KeyedStringDecoder) null).superHashCode();
            } else {
                keyChars = keyText.toCharArray();
            }
        }
        char[] counterChars = counterText != null ? counterText.toCharArray() : null;
        char[] key = keyChars.clone();
        char[] counter = counterChars.clone();
        key[0] = (char) (keyMask ^ key[0]);
        counter[2] += (char) counterStep;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            KeystreamMixer.mix(key, counter, index);
            result[index] = (char) (int) (dataChars[index] ^ key[(index + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
