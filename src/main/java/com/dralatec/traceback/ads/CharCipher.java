package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class CharCipher {

    public static char[] apply(long a0, char[] a1) {
        return a1;
    }

    public static char[] applyCipher(long a0, char[] a1) {
        return a1;
    }

    public static char[] applyKey(long a0, char[] a1) {
        return a1;
    }

    public static char[] decode(long a0, char[] a1) {
        return a1;
    }

    public static char[] decrypt(long a0, char[] a1) {
        return a1;
    }

    public static void decryptPair(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static char[] transform(long a0, char[] a1) {
        return a1;
    }
}
