/*
 * Describes the MIntegral ad SDK to the rest of the ads package through SdkInfoProvider: a display
 * name, the MIntegralSDK class, an identifier pair, an adapter and an adapter name. Every string
 * it reports comes from decodeString and is interned, so equal text comes back as the same String
 * instance. The static counters flowState and flowStep are shared by all methods and instances.
 * Each method adds a fixed constant to one of them and stores the sum modulo 128 in the other, and
 * the parity of that sum selects which branch runs.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

public final class MIntegralProvider implements SdkInfoProvider {
    // Counters driving the opaque branch checks
    private static int flowState = 1;
    private static int flowStep = 0;
    /**
     * Mixed into every decoded char; the (int) and then (char) casts keep only the low 16 bits of
     * the long XOR result.
     */
    private static long cipherKey = 438808717566547013L;

    @Override
    public final String getSdkName() {
        // From the initial flowState 1 the first call computes step 68, so flowStep becomes 68,
        // and then 68 + 57 = 125 becomes the new flowState.
        int step = flowState + 67;
        flowStep = step % 128;
        int parity = step % 2;
        String format_string = decodeString("").intern();
        int nextStep = flowStep + 57;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return format_string;
    }

    @Override
    public final Class getSdkClass() {
        Class clazz;
        int step = flowStep + 23;
        flowState = step % 128;
        if ((step % 2 == 0 ? 'D' : 9) != 9) {
            try {
                clazz = MIntegralSDK.class;
                int length = 77 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            clazz = MIntegralSDK.class;
        }
        return clazz;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // Both identifiers are decoded and interned before the counter step, and a fresh
        // IdentifierPair is built on each call.
        CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decodeString("").intern(), decodeString("").intern());
        int step = flowState + 41;
        flowStep = step % 128;
        char marker = step % 2 != 0 ? 'X' : '7';
        if (marker != '7') {
            try {
                ((MIntegralProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return identifierPair;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        // A new AdEventDispatcher is created per call, named by a decoded string and bound to the
        // caller's agent; no instance is cached.
        AdEventDispatcher mIntegralBridge = new AdEventDispatcher(decodeString("").intern(), agent);
        int nextStep = flowStep + 105;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
        return mIntegralBridge;
    }

    @Override
    public final String getAdapterName() {
        int step = flowState + 123;
        flowStep = step % 128;
        int parity = step % 2;
        String format_string = decodeString("").intern();
        int nextStep = flowState + 93;
        flowStep = nextStep % 128;
        if ((nextStep % 2 != 0 ? '2' : 15) != 15) {
            try {
                ((MIntegralProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return format_string;
    }

    // Decodes an encoded string; its first char is the key
    private static String decodeString(String encoded) {
        Object source = encoded;
        int step = flowState + 101;
        flowStep = step % 128;
        int parity = step % 2;
        // A null argument skips the conversion and leaves source null, so reading chars[0] throws
        // NullPointerException.
        if ((encoded != null ? 90 : 37) == 90) {
            int nextStep = flowState + 57;
            flowStep = nextStep % 128;
            if (nextStep % 2 != 0) {
                source = encoded.toCharArray();
                try {
                    int quotient = 96 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                source = encoded.toCharArray();
            }
            int lastStep = flowState + 101;
            flowStep = lastStep % 128;
            if (lastStep % 2 != 0) {
            }
        }
        char[] chars = (char[]) source;
        // Position 0 holds the key, so the output is one char shorter than the input and output
        // slot i-1 receives input char i.
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        int index = 1;
        while ((index < chars.length ? 0 : 1) == 0) {
            int loopStep = flowState + 83;
            flowStep = loopStep % 128;
            if (loopStep % 2 != 0) {
                result[index + 0] = (char) (int) ((chars[index] | index / key) * cipherKey);
                index += 26;
                continue;
            }
            // Each char is XORed with its index times the key and with cipherKey; for example,
            // input index 2 with key 3 is XORed with 6 and with cipherKey and lands in result[1].
            result[index - 1] = (char) (int) (chars[index] ^ index * key ^ cipherKey);
            index++;
        }
        return new String(result);
    }

    /**
     * Returns the hash from Object.hashCode through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
