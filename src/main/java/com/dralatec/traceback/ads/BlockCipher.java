/*
 * Encrypts or decrypts one 64-bit block, held as four 16-bit chars, with a 16-round Feistel
 * network. The block is keyed by an expanded key array and a round function that draws on four
 * byte-indexed substitution tables from CipherTables.instance. Decryption runs the same rounds
 * after the key array is reversed in place, and the array is reversed back before returning.
 */
package com.dralatec.traceback.ads;

/**
 * 16-round Feistel block cipher over four 16-bit chars.
 */
public final class BlockCipher {
    /**
     * The result is written back into chunk and also returned as {out2, out1}. chunk needs at
     * least four chars, and expanded needs entries 0 to 17, the whitening keys included.
     */
    public static int[] processBlock(
        char[] chunk, int[] expanded, boolean forward
    ) {
        // Packs two chars into one int, high char first. chars are unsigned, so no sign extension
        // occurs: chunk[0]=0x0001 and chunk[1]=0x0002 give 0x00010002.
        int part1 = (chunk[0] << 16) + chunk[1];
        int part2 = (chunk[2] << 16) + chunk[3];
        // Reversing the array makes the rounds consume subkeys in the opposite order. Until the
        // matching reversal at the end of this method, the caller's array is left in reversed
        // order.
        if (!forward) {
            reverseKeys(expanded);
        }
        for (
            int i = 0, tmp;
            i < 16; i++
        ) {
            // One round XORs the left half with the round subkey, replaces the left half with
            // right XOR F(that value), and moves the XORed value into the right half.
            tmp = part1 ^ expanded[i];
            part1 = part2 ^ roundFunction(tmp);
            part2 = tmp;
        }
        // Entries 16 and 17 whiten the output after the last round, and the two halves leave in
        // swapped order.
        int out1 = part1 ^ expanded[16];
        int out2 = part2 ^ expanded[17];
        int[] result = new int[] { out2, out1 };
        chunk[0] = (char) (out2 >>> 16);
        chunk[1] = (char) out2;
        chunk[2] = (char) (out1 >>> 16);
        chunk[3] = (char) out1;
        if (!forward) {
            reverseKeys(expanded);
        }
        return result;
    }

    /**
     * Swaps elements from both ends toward the middle in place; with an odd length, the middle
     * entry stays where it is.
     */
    private static void reverseKeys(
        int[] expanded
    ) {
        for (int i = 0; i < expanded.length / 2; i++) {
            int swap = expanded[i];
            expanded[i] = expanded[expanded.length - i - 1];
            expanded[expanded.length - i - 1] = swap;
        }
    }

    /**
     * Splits value into four bytes, most significant first, and returns ((S0[a] + S1[b]) ^ S2[c])
     * + S3[d]. The int additions wrap modulo 2^32.
     */
    private static int roundFunction(
        int value
    ) {
        CipherTables tables = CipherTables.instance;
        return ((tables.sBoxes[0][value >>> 24] + tables.sBoxes[1][(value >>> 16) & 0xff])
            ^ tables.sBoxes[2][(value >>> 8) & 0xff]) + tables.sBoxes[3][value & 0xff];
    }
}
