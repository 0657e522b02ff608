/*
 * Supplies an SDK display name, the SDK's entry class, an identifier pair and an adapter for one
 * ad SDK, with each text value coming from decodeWithTable. decodeWithTable copies a slice of the
 * static table described by a four-int spec and, when keySource is given, mixes in its bytes with
 * a running carry. It then rotates the slice left, optionally reverses it and subtracts a stride
 * from each character. The static counters cursor and seed are rewritten by the public methods and
 * the decoder, each from the other plus a constant modulo 128.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdSettings;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

public final class FacebookSpec implements SdkInfoProvider {

    private static int cursor = 0;
    private static int seed = 1;
    /**
     * Source characters for every decode; spec picks a start and a length within this array.
     */
    private static char[] table = new char[0];

    @Override
    public String getSdkName() {
        int fX = cursor + 49;
        seed = fX % 128;
        return decodeWithTable("", new int[0], false).intern();
    }

    @Override
    public Class getSdkClass() {
        int fX = cursor + 7;
        seed = fX % 128;
        if (fX % 2 == 0) {
            Object[] oA = (Object[]) null;
            int n = oA.length;
        }
        return AdSettings.class;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        // The first identifier is decoded reversed and the second is not.
        CompositeKey.IdentifierPair pair = new CompositeKey.IdentifierPair(decodeWithTable("", new int[0], true).intern(), decodeWithTable("", new int[0], false).intern());
        int fX = seed + 69;
        cursor = fX % 128;
        return pair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent dispatcher) {
        // The adapter gets the reversed decode, which matches what getAdapterName returns on both
        // of its branches.
        FacebookAdsBridge adapter = new FacebookAdsBridge(decodeWithTable("", new int[0], true).intern(), dispatcher);
        int fX = seed + 69;
        cursor = fX % 128;
        if (fX % 2 == 0) {
            return adapter;
        }
        Object[] oA = (Object[]) null;
        int n = oA.length;
        return adapter;
    }

    @Override
    public String getAdapterName() {
        int fX = seed + 15;
        cursor = fX % 128;
        // Both branches use identical arguments, so the name does not depend on the counters.
        String ret = (fX % 2 == 0) ? decodeWithTable("", new int[0], true).intern() : decodeWithTable("", new int[0], true).intern();
        int fX2 = cursor + 75;
        seed = fX2 % 128;
        if (fX2 % 2 == 0) {
            int n = 79 / 0;
        }
        return ret;
    }

    /**
     * spec holds start, length, stride and shift in that order; table must hold at least start
     * plus length characters, or arraycopy throws.
     */
    private static String decodeWithTable(String keySource, int[] spec, boolean reverse) {
        byte[] raw;
        try {
            // A charset the platform does not support raises UnsupportedEncodingException, which
            // rethrow passes on as an unchecked throw.
            raw = (keySource == null) ? null : keySource.getBytes("");
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        int start = spec[0];
        int length = spec[1];
        int stride = spec[2];
        int shift = spec[3];
        char[] slice = new char[length];
        System.arraycopy(table, start, slice, 0, length);
        if (raw != null) {
            char[] tmp = new char[length];
            char carry = 0;
            for (int idx = 0; idx < length; idx++) {
                // Each output char is the slice char doubled, plus 1 where the key byte equals 1,
                // minus the previous output char; for example, 'A' (65) with byte 1 and carry 10
                // gives 130 + 1 - 10 = 121.
                if (raw[idx] == 1) {
                    tmp[idx] = (char)((slice[idx] << 1) + 1 - carry);
                } else {
                    tmp[idx] = (char)((slice[idx] << 1) - carry);
                }
                carry = tmp[idx];
            }
            slice = tmp;
        }
        // Left rotation by shift: with length 4 and shift 1, pivot is 3, so "abcd" becomes "bcda".
        if (shift > 0) {
            int fX = cursor + 3;
            seed = fX % 128;
            boolean bl = (!(fX % 2 == 0));
            char[] buffer = new char[slice.length];
            System.arraycopy(slice, 0, buffer, 0, slice.length);
            int pivot = slice.length - shift;
            System.arraycopy(buffer, 0, slice, pivot, shift);
            System.arraycopy(buffer, shift, slice, 0, pivot);
        }
        // Reversal follows rotation, so the "bcda" from the example above becomes "adcb".
        if (reverse) {
            char[] reversed = new char[slice.length];
            for (int idx = 0; idx < slice.length; idx++) {
                reversed[idx] = slice[slice.length - idx - 1];
            }
            slice = reversed;
        }
        // stride is subtracted from every character as the last step, after rotation and reversal;
        // for example, 'c' with stride 2 becomes 'a'.
        if (!(stride <= 0)) {
            int fX = seed + 65;
            cursor = fX % 128;
            boolean bl = (!(fX % 2 == 0));
            for (int idx = 0; idx < slice.length; idx++) {
                slice[idx] -= (char) spec[2];
            }
        }
        String result = new String(slice);
        return result;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked here; the RuntimeException
        // return type exists only so callers can write throw rethrow(e) as a statement that does
        // not complete.
        throw (T) thrown;
    }

}
