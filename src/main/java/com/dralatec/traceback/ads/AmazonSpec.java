/*
 * Supplies the values an ad setup needs for one SDK: a display name, the SDK's entry class, an
 * identifier pair and an adapter built around a given dispatcher. Each text value comes from
 * decodeWithShift, which turns a string into characters by adding and subtracting offsets,
 * rotating and optionally reversing, and each public method passes it its own argument set. The
 * static counters seed and cursor are shared by every method and rewritten on each call, each from
 * the other plus a constant modulo 128. As a result, the branch a call takes depends on which
 * calls came before it.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdRegistration;
import com.dralatec.traceback.IAgent;

public final class AmazonSpec implements SdkInfoProvider {

    /**
     * seed and cursor are stepped as value plus constant modulo 128, which keeps both in 0..127;
     * shiftKey is subtracted from every decoded character.
     */
    private static int seed = 1;
    private static int shiftKey = 0xb0;
    private static int cursor = 0;

    @Override
    public String getSdkName() {
        int fX = seed + 117;
        cursor = fX % 128;
        int val1 = (fX % 2 == 0) ? 26 : 114;
        int val2 = (fX % 2 == 0) ? 273 : 7570;
        int val3 = (fX % 2 == 0) ? 36 : 17;
        // The parity of fX picks one of two argument sets; for example, with seed 1, fX is 118,
        // which is even, so the call uses shift 273, length 36 and rotate 26.
        String s = decodeWithShift(true, val2, val3, "", val1).intern();
        int fX2 = seed + 73;
        cursor = fX2 % 128;
        if (fX2 % 2 != 0) {
            Object[] oA = (Object[]) null;
            int n = oA.length;
        }
        return s;
    }

    @Override
    public Class getSdkClass() {
        int fX = cursor + 41;
        seed = fX % 128;
        boolean bl = (!(fX % 2 == 0));
        // The class is returned directly; the counter updates around it only advance the shared
        // state.
        Class<AdRegistration> cls = AdRegistration.class;
        int fX2 = seed + 119;
        cursor = fX2 % 128;
        bl = (!(fX2 % 2 == 0));
        return cls;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        // Both identifiers come from unreversed decodes, each with its own shift, length and
        // rotate values.
        CompositeKey.IdentifierPair pair = new CompositeKey.IdentifierPair(decodeWithShift(false, 280, 20, "", 6).intern(), decodeWithShift((false), 223, 3, "", 1).intern());
        int fX2 = seed + 39;
        cursor = fX2 % 128;
        boolean bl = (!(fX2 % 2 == 0));
        return pair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent dispatcher) {
        // The adapter gets the caller's dispatcher and the same decoded name that getAdapterName
        // yields on its even branch.
        AmazonAdsBridge adapter = new AmazonAdsBridge(decodeWithShift(false, 282, 9, "", 2).intern(), dispatcher);
        int fX = seed + 67;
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
        int fX = seed + 91;
        cursor = fX % 128;
        // Odd fX selects a reversed decode with other arguments, so the name depends on the
        // current seed; with seed 1, fX is 92, which is even, giving the string handed to the
        // adapter in createAdapter.
        return ((fX % 2 != 0) ? decodeWithShift(true, 25475, 79, "", 2) : decodeWithShift(false, 282, 9, "", 2)).intern();
    }

    /**
     * Each character becomes its input value plus shift minus shiftKey, cut to 16 bits; the result
     * is rotated left by rotate positions when rotate is positive, and reversed when reverse is
     * set.
     */
    private static String decodeWithShift(boolean reverse, int shift, int length, String input, int rotate) {
        int fX = cursor + 55;
        seed = fX % 128;
        if (fX % 2 == 0) {
            int n = 85 / 0;
        }
        char[] source = (input == null) ? null : input.toCharArray();
        char[] buffer = new char[length];
        int fX2 = seed + 67;
        cursor = fX2 % 128;
        for (int idx = 0; (idx < length) != false; idx++) {
            buffer[idx] = (char) (source[idx] + shift);
            buffer[idx] -= shiftKey;
        }
        // Rotation example: with length 5 and rotate 2, split is 3, so saved[2..4] moves to the
        // front and saved[0..1] to the end, turning "abcde" into "cdeab".
        if (!(rotate <= 0)) {
            int fX3 = seed + 115;
            cursor = fX3 % 128;
            char[] saved = new char[length];
            System.arraycopy(buffer, 0, saved, 0, length);
            int split = length - rotate;
            System.arraycopy(saved, 0, buffer, split, rotate);
            System.arraycopy(saved, rotate, buffer, 0, split);
        }
        char[] finished = buffer;
        // Reversal runs after rotation, and the two steps do not commute; continuing the example,
        // "cdeab" becomes "baedc".
        if (reverse) {
            finished = new char[length];
            for (int idx = 0; (idx < length) != false; idx++) {
                finished[idx] = buffer[length - idx - 1];
            }
            int fX4 = cursor + 105;
            seed = fX4 % 128;
        }
        String result = new String(finished);
        int fX5 = cursor + 11;
        seed = fX5 % 128;
        return result;
    }

}
