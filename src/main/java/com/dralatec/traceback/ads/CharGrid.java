package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class CharGrid {

    public static int colOf(char c, char size) {
        return 0;
    }

    public static int column(char c, char size) {
        return 0;
    }

    public static int combine(int row, int column, char size) {
        return 0;
    }

    public static int offset(int index, char size) {
        return 0;
    }

    public static int row(char c, char size) {
        return 0;
    }

    public static int rowOf(char c, char size) {
        return 0;
    }

    public static int wrapIndex(int index, char size) {
        return 0;
    }
}
