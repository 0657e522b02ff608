/*
 * Implements SdkInfoProvider with MobFoxReport as the marker class; getSdkName is the only method
 * that decodes anything, through decodeInts and BlockCipher. getIdPair, createAdapter and
 * getAdapterName either return null or throw NullPointerException, depending on counter parity.
 * Each step adds an odd constant to index or counter and stores the sum modulo 128 in the other
 * field; index starts at 1 and counter at 0.
 */
package com.dralatec.traceback.ads;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

public final class MobFoxProvider implements SdkInfoProvider
{
    private static int[] table;
    private static int index;
    private static int counter;

    static
    {
        MobFoxProvider.table = new int[] {};
        MobFoxProvider.index = 1;
    }

    @Override
    public final String getSdkName() {
        // From counter 0 the sum is 31, which is odd, so n is 1 and the call asks for 35 chars. An
        // even sum asks for 47.
        final int index = MobFoxProvider.counter + 31;
        MobFoxProvider.index = index % 128;
        int n;
        if (index % 2 == 0) {
            n = 0;
        }
        else {
            n = 1;
        }
        final String s = ((n != 0) ? decodeInts(new int[0], 35) : decodeInts(new int[0], 47)).intern();
        final int counter = MobFoxProvider.index + 75;
        MobFoxProvider.counter = counter % 128;
        if (counter % 2 != 0) {
            ((MobFoxProvider) null).hashCode();
        }
        return s;
    }

    @Override
    public final Class getSdkClass() {
        // The two steps chain. From index 1, counter becomes 6 and then index becomes 17, which is
        // odd, so the class is returned; an even index throws.
        final int counter = MobFoxProvider.index + 5;
        MobFoxProvider.counter = counter % 128;
        final int index = MobFoxProvider.counter + 11;
        MobFoxProvider.index = index % 128;
        if (index % 2 == 0) {
            throw new NullPointerException();
        }
        return MobFoxReport.class;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // From counter 0, index becomes 105 and counter becomes (105 + 99) % 128 = 76. That is
        // even, so null is returned; an odd result throws.
        final int index = MobFoxProvider.counter + 105;
        MobFoxProvider.index = index % 128;
        final int counter = MobFoxProvider.index + 99;
        MobFoxProvider.counter = counter % 128;
        if (counter % 2 == 0) {
            return null;
        }
        throw new NullPointerException();
    }

    @Override
    public final BaseAdAdapter createAdapter(final IAgent agent) {
        final int counter = MobFoxProvider.index + 3;
        MobFoxProvider.counter = counter % 128;
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }

    @Override
    public final String getAdapterName() {
        final int counter = MobFoxProvider.index + 35;
        MobFoxProvider.counter = counter % 128;
        final int index = MobFoxProvider.counter + 41;
        MobFoxProvider.index = index % 128;
        if (index % 2 == 0) {
            ((MobFoxProvider) null).hashCode();
        }
        return null;
    }

    // Decodes pairs of ints into blocks of four chars with the block cipher and keeps the first chars.
    private static String decodeInts(final int[] array, final int length) {
        final char[] block = new char[4];
        // Each int carries two chars, so the output array is twice the input length, and the
        // requested length must not exceed it.
        final char[] result = new char[array.length << 1];
        // The key table is cloned on every call, so each decode starts from the same values
        // whatever processBlock does to its copy.
        final int[] keys = MobFoxProvider.table.clone();
        int i = 0;
        // Ints are consumed in pairs and each pass reads array[i + 1], so an odd input length
        // throws ArrayIndexOutOfBoundsException.
        while (i < array.length) {
            final int counter = MobFoxProvider.index + 81;
            MobFoxProvider.counter = counter % 128;
            // Each int is split into its high and low 16 bits, so 0x12345678 gives 0x1234 and then
            // 0x5678.
            block[0] = (char) (array[i] >> 16);
            block[1] = (char) array[i];
            final int next = i + 1;
            block[2] = (char) (array[next] >> 16);
            block[3] = (char) array[next];
            BlockCipher.processBlock(block, keys, false);
            // The four chars are taken from block after processBlock returns, so int pair k fills
            // chars 4k to 4k + 3.
            final int position = i << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
            i += 2;
            final int index = MobFoxProvider.counter + 93;
            MobFoxProvider.index = index % 128;
        }
        return new String(result, 0, length);
    }
}
