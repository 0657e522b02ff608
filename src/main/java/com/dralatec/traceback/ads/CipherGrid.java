package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class CipherGrid {

    public static int columnOf(char c, char size) {
        return 0;
    }

    public static int indexAt(int column, int row, char size) {
        return 0;
    }

    public static int indexOf(int column, int row, char size) {
        return 0;
    }

    public static int rowOf(char c, char size) {
        return 0;
    }

    public static int shift(int index, char size) {
        return 0;
    }

    public static int wrapNext(int index, char size) {
        return 0;
    }
}
