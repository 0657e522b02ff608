package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class PairCipher {

    public static void decodePair(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void decryptPair(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void inverseCipher(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void mix(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void mixPair(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void process(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void processPair(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void transform(char[] a0, char a1, char a2, char a3, char a4) {
    }

    public static void transformPair(char[] a0, char a1, char a2, char a3, char a4) {
    }
}
