/*
 * Runs a set number of Feistel-style rounds on two 32-bit halves and writes the resulting pair
 * into a caller-supplied array. Decryption uses the same loop by reversing the subkey array in
 * place before the rounds and reversing it back afterwards.
 */
package com.dralatec.traceback.ads;

public final class BlockRounds {
    // Feistel rounds over the subkeys and S-boxes; without encrypt the subkeys run in reverse order.
    public static void processBlock(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        int scratch;
        if(!encrypt) {
            // The reversal changes the caller's array until the second reversal at the end puts it
            // back.
            BlockRounds.reverseKeys(subkeys);
        }

        int next;
        for(scratch = 0; scratch < rounds; scratch = next) {
            left ^= subkeys[scratch];
            right ^= sBoxes[3][left & 255] + (sBoxes[2][left >>> 8 & 255] ^ (sBoxes[1][left >>> 16 & 255] + sBoxes[0][left >>> 24]));
            next = scratch + 1;
            int swap = right;
            right = left;
            left = swap;
        }

        scratch = subkeys.length;
        // The last two subkeys mix into the halves after the loop. The halves are written out
        // swapped, which undoes the swap from the final round.
        scratch = left ^ subkeys[scratch - 2];
        right ^= subkeys[subkeys.length - 1];
        if(!encrypt) {
            BlockRounds.reverseKeys(subkeys);
        }

        output[0] = right;
        output[1] = scratch;
    }

    private static void reverseKeys(int[] keys) {
        int index;
        for(index = 0; index < keys.length / 2; ++index) {
            int swap = keys[index];
            keys[index] = keys[keys.length - index - 1];
            keys[keys.length - index - 1] = swap;
        }
    }
}
