package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class CharCipher {

    public static char[] apply(long key, char[] chars) {
        return chars;
    }

    public static char[] applyCipher(long key, char[] chars) {
        return chars;
    }

    public static char[] applyKey(long key, char[] chars) {
        return chars;
    }

    public static char[] decode(long key, char[] chars) {
        return chars;
    }

    public static char[] decrypt(long key, char[] chars) {
        return chars;
    }

    public static void decryptPair(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static char[] transform(long key, char[] chars) {
        return chars;
    }
}
