/*
 * Gathers static int helpers that each take a char or an index together with a char size. Every
 * method here ignores all of its arguments and returns 0, so a caller that combines a row and a
 * column, or maps an index, always gets 0.
 */
package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class CharMath {

    /**
     * The result is 0 for any row, column and size, including 0 or negative values; for example,
     * cellAt(2, 3, 5) gives 0.
     */
    public static int cellAt(int row, int column, char size) {
        return 0;
    }

    public static int cellIndex(int row, int column, char size) {
        return 0;
    }

    public static int cellOf(int row, int column, char size) {
        return 0;
    }

    public static int colOf(char c, char size) {
        return 0;
    }

    /**
     * This overloads colOf(char, char). Java picks this version when the first argument is an int
     * index, as in colOf(7, size), and both versions give 0.
     */
    public static int colOf(int index, char size) {
        return 0;
    }

    public static int column(char c, char size) {
        return 0;
    }

    public static int columnOf(char c, char size) {
        return 0;
    }

    public static int combine(int row, int column, char size) {
        return 0;
    }

    public static int firstIndex(char c, char size) {
        return 0;
    }

    public static int indexOf(char c, char size) {
        return 0;
    }

    public static int inverse(int index, char size) {
        return 0;
    }

    public static int inverseOf(int index, char size) {
        return 0;
    }

    public static int invert(int index, char size) {
        return 0;
    }

    public static int mapIndex(int index, char size) {
        return 0;
    }

    public static int position(int row, int column, char size) {
        return 0;
    }

    public static int quotient(int index, char size) {
        return 0;
    }

    public static int row(char c, char size) {
        return 0;
    }

    public static int rowOf(char c, char size) {
        return 0;
    }

    public static int secondIndex(char c, char size) {
        return 0;
    }

    public static int shift(int index, char size) {
        return 0;
    }

    /**
     * This returns 0 even when the index is past the size, so no wrapping is computed.
     */
    public static int wrapIndex(int index, char size) {
        return 0;
    }
}
