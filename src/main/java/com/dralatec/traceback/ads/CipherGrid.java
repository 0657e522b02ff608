package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class CipherGrid {

    public static int columnOf(char a0, char a1) {
        return 0;
    }

    public static int indexAt(int a0, int a1, char a2) {
        return 0;
    }

    public static int indexOf(int a0, int a1, char a2) {
        return 0;
    }

    public static int rowOf(char a0, char a1) {
        return 0;
    }

    public static int shift(int a0, char a1) {
        return 0;
    }

    public static int wrapNext(int a0, char a1) {
        return 0;
    }
}
