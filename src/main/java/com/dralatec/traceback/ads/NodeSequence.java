package com.dralatec.traceback.ads;

/**
 * Stand-in for a helper of the hidden-string decoding: it has only the members that its callers
 * use and decodes nothing (a transform hands its data back as it came, an index is 0).
 */
public final class NodeSequence {

    public static void processBlock(char[] block, int[] key, boolean forward) {
    }
}
