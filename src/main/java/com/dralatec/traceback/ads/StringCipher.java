package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class StringCipher {

    public static char[] decrypt(long key, char[] chars) {
        return chars;
    }

    public static char[] transform(long key, char[] chars) {
        return chars;
    }
}
