/*
 * Implements SdkInfoProvider with OXSettings as the marker class. getSdkName is the only method
 * that returns a string, built by decodeString with the long key. getIdPair, createAdapter and
 * getAdapterName return null or throw, depending on counter parity. counter starts at 1 and index
 * at 0, and each step stores an odd-offset sum modulo 128 in one of them.
 */
package com.dralatec.traceback.ads;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

public final class OpenXProvider implements SdkInfoProvider
{
    private static int counter;
    private static long key;
    private static int index;

    static
    {
        OpenXProvider.counter = 1;
        OpenXProvider.key = -2768163239804033649L;
    }

    @Override
    public final String getSdkName() {
        // Both steps read index and write counter, so only the second sum survives. That sum reads
        // the index that decodeString left behind.
        int i = OpenXProvider.index + 101;
        OpenXProvider.counter = i % 128;
        String s = decodeString("").intern();
        int j = OpenXProvider.index + 17;
        OpenXProvider.counter = j % 128;
        return s;
    }

    @Override
    public final Class getSdkClass() {
        // From counter 1 the sum is 92, which is even, so OXSettings.class is returned. An odd sum
        // throws ArithmeticException.
        int i = OpenXProvider.counter + 91;
        OpenXProvider.index = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        return OXSettings.class;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // From counter 1, index becomes 4, which is even, so the first check passes. counter then
        // becomes 7, which is odd, so null is returned.
        int i = OpenXProvider.counter + 3;
        OpenXProvider.index = i % 128;
        if (i % 2 != 0) {
            ((OpenXProvider) null).hashCode();
        }

        int j = OpenXProvider.index + 3;
        OpenXProvider.counter = j % 128;
        if (j % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        return null;
    }

    @Override
    public final BaseAdAdapter createAdapter(final IAgent agent) {
        int i = OpenXProvider.counter + 91;
        OpenXProvider.index = i % 128;
        if (i % 2 != 0) {
            ((OpenXProvider) null).hashCode();
        }

        return null;
    }

    @Override
    public final String getAdapterName() {
        int i = OpenXProvider.index + 43;
        OpenXProvider.counter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        int j = OpenXProvider.counter + 89;
        OpenXProvider.index = j % 128;
        return null;
    }

    // Decodes an obfuscated string: the first char is the seed, the rest is the payload.
    private static String decodeString(final String s) {
        Object source = s;
        if (s != null) {
            int i = OpenXProvider.counter + 83;
            OpenXProvider.index = i % 128;
            source = s.toCharArray();
            int j = OpenXProvider.counter + 11;
            OpenXProvider.index = j % 128;
        }
        final char[] array = (char[]) source;
        final char c = array[0];
        int position = 1;
        final char[] result = new char[array.length - 1];
        while (position < array.length) {
            // counter is never written inside decodeString, so round keeps one parity on every
            // pass and a call stays on one branch. Right after getSdkName sets counter to 101,
            // round is 142, which is even.
            int round = OpenXProvider.counter + 41;
            OpenXProvider.index = round % 128;
            if (round % 2 != 0) {
                // Addition binds tighter than &, so the char is ANDed with position + c before key
                // is added. position then jumps by 26, which leaves the skipped result slots as
                // zero chars.
                result[position - 1] = (char) (int) ((array[position] & position + c) + OpenXProvider.key);
                position += 26;
                continue;
            }
            // Each char is XORed with position times the seed and then with key, the low 16 bits
            // are kept, and every slot is filled.
            result[position - 1] = (char) (int) (array[position] ^ position * c ^ OpenXProvider.key);
            position++;
        }
        return new String(result);
    }
}
