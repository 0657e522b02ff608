/*
 * Describes the YouAPPi SDK as an SdkInfoProvider: its name is rebuilt by decodeBlocks, which runs
 * int-encoded blocks through BlockCipher using a copy of cipherKey, and its class is YouAPPi. The
 * identifier pair, adapter and adapter name are returned as null. Each method shifts the static
 * flowIndex and flowToggle counters modulo 128, and their parity picks a branch.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

public final class YouAppiNetwork implements SdkInfoProvider {
    // Control-flow counters; their parity picks the branch taken.
    private static int flowIndex = 1;
    private static int flowToggle;
    /**
     * Each decode clones this key, so any change BlockCipher.processBlock makes to the array stays
     * local to that call.
     */
    private static int[] cipherKey = {};

    @Override
    public final String getSdkName() {
        // An even step passes length 124 and an odd step passes 23; with flowToggle 0, step 123 is
        // odd.
        int step = flowToggle + 123;
        flowIndex = step % 128;
        int[] blocks;
        int length;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            blocks = new int[]{};
            length = 124;
        } else {
            blocks = new int[]{};
            length = 23;
        }
        return decodeBlocks(blocks, length).intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = flowToggle + 51;
        flowIndex = step % 128;
        Class<YouAPPi> sdkClass;
        if ((step % 2 == 0 ? 32 : 72) != 32) {
            sdkClass = YouAPPi.class;
        } else {
            sdkClass = YouAPPi.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowIndex + 97;
        flowToggle = next % 128;
        int parity = next % 2;
        return sdkClass;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        int step = flowToggle + 95;
        flowIndex = step % 128;
        int parity = step % 2;
        int next = flowToggle + 73;
        flowIndex = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        int step = flowToggle + 61;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    @Override
    public final String getAdapterName() {
        int step = flowIndex + 73;
        flowToggle = step % 128;
        int parity = step % 2;
        int next = flowToggle + 9;
        flowIndex = next % 128;
        int nextParity = next % 2;
        return null;
    }

    // Each pair of ints forms a four-char block that is deciphered in place; the first length chars are kept.
    private static String decodeBlocks(int[] blocks, int length) {
        int step = flowIndex + 69;
        flowToggle = step % 128;
        char[] block;
        int size;
        // An even step uses a four-char block and sizes result at two chars per int, so four ints
        // give eight chars.
        if ((step % 2 != 0 ? 86 : 89) != 89) {
            block = new char[3];
            size = blocks.length >> 0;
        } else {
            block = new char[4];
            size = blocks.length << 1;
        }
        char[] result = new char[size];
        int[] key = cipherKey.clone();
        for (int index = 0; (index < blocks.length ? 1 : 0) == 1; index += 2) {
            int loopStep = flowIndex + 19;
            flowToggle = loopStep % 128;
            int parity = loopStep % 2;
            // Each int gives two chars: its high 16 bits, then its low 16 bits kept by the cast,
            // so 0x00410042 yields 0x41 and 0x42.
            block[0] = (char) (blocks[index] >> 16);
            block[1] = (char) blocks[index];
            int second = index + 1;
            block[2] = (char) (blocks[second] >> 16);
            block[3] = (char) blocks[second];
            // The block array is read back after this call, so whatever processBlock leaves in it
            // becomes the output.
            BlockCipher.processBlock(block, key, false);
            // The int pair at index i fills result slots 2i to 2i + 3; index 2 writes slots 4 to
            // 7.
            int offset = index << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
        }
        // Only the first length chars form the string; the rest of result is dropped.
        return new String(result, 0, length);
    }
}
