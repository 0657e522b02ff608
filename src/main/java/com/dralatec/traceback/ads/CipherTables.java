package com.dralatec.traceback.ads;

/**
 * Stand-in for the tables of the hidden-string block cipher: the real contents are not in this
 * tree, so the four boxes are zero-filled and decode nothing.
 */
public final class CipherTables {
    public static final CipherTables instance = new CipherTables();

    public final int[][] sBoxes = new int[4][256];

    private CipherTables() {
    }
}
