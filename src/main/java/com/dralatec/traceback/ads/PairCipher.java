package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class PairCipher {

    public static void decodePair(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void decryptPair(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void inverseCipher(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void mix(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void mixPair(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void process(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void processPair(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void transform(char[] pair, char key1, char key2, char key3, char key4) {
    }

    public static void transformPair(char[] pair, char key1, char key2, char key3, char key4) {
    }
}
