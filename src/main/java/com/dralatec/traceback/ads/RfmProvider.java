/*
 * Describes the RFM SDK through SdkInfoProvider, reporting AdManager as its class and a name
 * decoded by a block cipher over packed ints. getIdPair, createAdapter and getAdapterName return
 * null, so no identifier pair, adapter or adapter name is supplied for this SDK. decodeString
 * unpacks each int into two 16-bit chars, runs each group of four chars through
 * BlockCipher.processBlock with a copy of keySchedule, and trims the output to the requested
 * length. The static flowStep and flowState counters are stepped modulo 128 on every call, and
 * parity selects branches.
 */
package com.dralatec.traceback.ads;

import com.rfm.sdk.AdManager;
import com.dralatec.traceback.IAgent;

public final class RfmProvider implements SdkInfoProvider {
    // Counters driving the opaque branch checks
    private static int flowState = 1;
    private static int flowStep = 0;
    /**
     * Shared key material for BlockCipher; decodeString hands the cipher a clone, never this array
     * itself.
     */
    private static int[] keySchedule = {};

    @Override
    public final String getSdkName() {
        int step = flowStep + 19;
        flowState = step % 128;
        int parity = step % 2;
        int[] encoded;
        int length;
        // An even step picks length 82 and an odd one 21; from the initial flowStep 0 the step is
        // 19, which is odd, so 21 chars are requested.
        if ((parity == 0 ? 0 : 1) != 1) {
            encoded = new int[]{};
            length = 82;
        } else {
            encoded = new int[]{};
            length = 21;
        }
        String intern = decodeString(encoded, length).intern();
        int nextStep = flowStep + 119;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((RfmProvider) null).superHashCode();
                return intern;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int step = flowState + 103;
        flowStep = step % 128;
        int parity = step % 2;
        // The AdManager class is what identifies this SDK to callers.
        Class<AdManager> cls = AdManager.class;
        int nextStep = flowStep + 39;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = 36 / 0;
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        int step = flowState + 97;
        flowStep = step % 128;
        if ((step % 2 != 0 ? 14 : 16) != 16) {
            try {
                Object[] obj = null;
                int length = obj.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = flowState + 101;
        flowStep = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            return null;
        }
        try {
            ((RfmProvider) null).superHashCode();
            return null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        int step = flowStep + 101;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = flowState + 23;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        // No adapter is created, and the agent argument is not used.
        return null;
    }

    @Override
    public final String getAdapterName() {
        int step = flowStep + 121;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = flowStep + 7;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    // Decodes pairs of packed ints through the block cipher
    private static String decodeString(int[] encoded, int length) {
        int step = flowState + 77;
        flowStep = step % 128;
        char[] block;
        int resultLength;
        if ((step % 2 != 0 ? 93 : 76) != 93) {
            block = new char[4];
            // On even steps the output holds two chars per input int, so four ints give eight
            // chars.
            resultLength = encoded.length << 1;
        } else {
            block = new char[5];
            resultLength = encoded.length >>> 1;
        }
        char[] result = new char[resultLength];
        // Cloning keeps any change made to the key during processing out of keySchedule, so every
        // call starts from the same schedule.
        int[] key = keySchedule.clone();
        int index = 0;
        // Ints are consumed two at a time and index + 1 is read unconditionally, so encoded must
        // have an even length.
        while (index < encoded.length) {
            // The high half of each int becomes the first char, and the (char) cast keeps the low
            // half as the second; for example, 0x00410042 gives 0x0041 and then 0x0042.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int nextIndex = index + 1;
            block[2] = (char) (encoded[nextIndex] >> 16);
            block[3] = (char) encoded[nextIndex];
            // processBlock must rewrite block in place, because the same array is read back as the
            // output right after the call.
            BlockCipher.processBlock(block, key, false);
            // The int pair at index i fills output chars 2i through 2i+3, so the pair at index 2
            // writes result[4] through result[7].
            int offset = index << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
            index += 2;
            int loopStep = flowState + 27;
            flowStep = loopStep % 128;
            if (loopStep % 2 != 0) {
            }
        }
        // Only the first length chars are kept, dropping any chars of the last block beyond it; a
        // length above the output size makes this constructor throw.
        return new String(result, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
