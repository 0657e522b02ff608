/*
 * Reports an SDK name and the imported SDK class, while the identifier pair, adapter and adapter
 * name come back null. getSdkName picks between two argument sets for decode by the parity of a
 * counter step. Every method moves two static counters modulo 128 that all methods share.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseAdapter implements SdkInfoProvider {

    @Override
    public final String getSdkName() {
        int step = previousValOfRetType + 85;
        getAdapterName = step % 128;
        // From previousValOfRetType 0, step is 85, which is odd, so the second set is used: offset
        // 215, length 29, rotation 28.
        return (step % 2 == 0 ? decode(false, 5735, 11, "", 68) : decode(false, 215, 29, "", 28)).intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = 123 + getAdapterName;
        previousValOfRetType = step % 128;
        int parity = step % 2;
        int step2 = 93 + previousValOfRetType;
        getAdapterName = step2 % 128;
        int parity2 = step2 % 2;
        return FuseSDK.class;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        int step = getAdapterName + 3;
        previousValOfRetType = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        int step = previousValOfRetType + 117;
        getAdapterName = step % 128;
        int parity = step % 2;
        int step2 = previousValOfRetType + 15;
        getAdapterName = step2 % 128;
        if (step2 % 2 == 0) {
            int quotient = 80 / 0;
        }
        return null;
    }

    @Override
    public final String getAdapterName() {
        int step = getAdapterName + 109;
        previousValOfRetType = step % 128;
        int parity = step % 2;
        int step2 = previousValOfRetType + 33;
        getAdapterName = step2 % 128;
        if (step2 % 2 != 0) {
            return null;
        }
        ((FuseAdapter) null).hashCode();
        return null;
    }

    // Decodes an obfuscated string: shifts each char, rotates by shift and optionally reverses.
    private static String decode(boolean reverse, int whichDummyMethod, int n, String str, int shift) {
        char[] chars = null;
        if (str != null) {
            int step = previousValOfRetType + 117;
            getAdapterName = step % 128;
            chars = str.toCharArray();
            if (step % 2 == 0) {
                ((FuseAdapter) null).hashCode();
            }
        }
        char[] decoded = new char[n];
        for (int i = 0; i < n; i++) {
            int step = getAdapterName + 1;
            previousValOfRetType = step % 128;
            int parity = step % 2;
            decoded[i] = (char) (chars[i] + whichDummyMethod);
            decoded[i] = (char) (decoded[i] - key);
        }
        // Rotates left, so shift must not exceed n: with n 5 and shift 2, abcde becomes cdeab,
        // because the first two chars go to the end and the rest move to the front.
        if (shift > 0) {
            char[] copy = new char[n];
            System.arraycopy(decoded, 0, copy, 0, n);
            System.arraycopy(copy, 0, decoded, n - shift, shift);
            System.arraycopy(copy, shift, decoded, 0, n - shift);
        }
        if (reverse) {
            char[] reversed = new char[n];
            int pos = 0;
            while (pos < n) {
                int step = getAdapterName + 7;
                previousValOfRetType = step % 128;
                if (step % 2 != 0) {
                    reversed[pos] = decoded[(n / pos) * 0];
                    pos += 54;
                } else {
                    // The even branch fills pos from index n-1-pos, so with n 3 the order becomes
                    // 2, 1, 0.
                    reversed[pos] = decoded[(n - pos) - 1];
                    pos++;
                }
                int step2 = getAdapterName + 113;
                previousValOfRetType = step2 % 128;
                int parity = step2 % 2;
            }
            decoded = reversed;
        }
        String result = new String(decoded);
        int step = getAdapterName + 107;
        previousValOfRetType = step % 128;
        int parity = step % 2;
        return result;
    }

    // Counters driving the obfuscated control flow.
    private static int key = 119;
    private static int getAdapterName = 1;
    private static int previousValOfRetType = 0;

}
