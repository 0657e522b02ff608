/*
 * Describes the SlotController SDK to callers of SdkInfoProvider. It returns the SlotController
 * class, decodes its names and identifier pair with decodePairs, and wraps an agent in a
 * LifestreetBridge. decodePairs runs PairCipher.transform over its input two chars at a time with
 * the four static keys, then reads the text length from the first decoded char. counterA and
 * counterB are shared rolling state, each method setting one from the other plus a constant modulo
 * 128.
 */
package com.dralatec.traceback.ads;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

/**
 * Handles integration with LifeStreet Media SDK.
 */
public final class SlotControllerDescriptor implements SdkInfoProvider {
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * The four keys reach PairCipher.transform in the order keyC, keyA, keyB, keyD.
     */
    private static char keyA = 62259;
    private static char keyB = 13513;
    private static char keyC = 11628;
    private static char keyD = 9533;

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String decodePairs(String input) {
        Object source = input;
        if (input != null) {
            int j = counterB + 107;
            counterA = j % 128;
            if (j % 2 == 0) {
                source = input.toCharArray();
                try {
                    int k = 81 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                source = input.toCharArray();
            }
            int k = counterB + 19;
            counterA = k % 128;
            if (k % 2 == 0) {
            }
        }
        char[] chars = (char[]) source;
        char[] result = new char[chars.length];
        char[] pair = new char[2];

        int i = 0;
        // Consumes chars in pairs, so the input length must be even; an odd length makes chars[i +
        // 1] run past the end on the last pair.
        while (i < chars.length) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            // transform rewrites pair in place, so its two chars are copied out before the next
            // pair overwrites the shared buffer.
            PairCipher.transform(pair, keyC, keyA, keyB, keyD);
            result[i] = pair[0];
            result[i + 1] = pair[1];
            i = i + 2;
        }

        // Decoded slot 0 holds the count of text chars that follow, so the string starts at index
        // 1; if it decodes to 3 the result is slots 1 to 3, and a count above length minus 1 makes
        // the String constructor throw.
        char c = result[0];
        return new String(result, 1, c);
    }

    @Override
    public final String getSdkName() {
        int i2 = counterB + 113;
        counterA = i2 % 128;
        String decodePairs;
        if (i2 % 2 != 0) {
            decodePairs = decodePairs("").intern();
        } else {
            decodePairs = decodePairs("").intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decodePairs;
    }

    @Override
    public final Class getSdkClass() {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        Class<SlotController> cls = SlotController.class;
        int i2 = counterA + 55;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return cls;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // Each identifier is decoded separately and interned.
        CompositeKey.IdentifierPair idPair = new CompositeKey.IdentifierPair(decodePairs("").intern(), decodePairs("").intern());
        int i = counterB + 35;
        counterA = i % 128;
        if (i % 2 == 0) {
            try {
                ((SlotControllerDescriptor) null).superHashCode();
                return idPair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return idPair;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        // The bridge gets a decoded, interned name and the agent as passed in.
        LifestreetBridge lifestreetBridge = new LifestreetBridge(decodePairs("").intern(), agent);
        int i = counterB + 73;
        counterA = i % 128;
        int i1 = i % 2;
        return lifestreetBridge;
    }

    @Override
    public final String getAdapterName() {
        int i = counterA + 55;
        counterB = i % 128;
        String name;
        if (i % 2 == 0) {
            // On both branches the name is decoded with the same input, so the counter parity does
            // not change the text.
            name = decodePairs("").intern();
        } else {
            name = decodePairs("").intern();
            try {
                int i1 = 84 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return name;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
