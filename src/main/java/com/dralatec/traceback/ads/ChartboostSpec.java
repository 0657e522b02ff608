/*
 * Supplies an SDK display name, the SDK's entry class, an identifier pair and an adapter for one
 * ad SDK, with each text value produced by decodeWithKey. decodeWithKey copies a key and a salt
 * array and perturbs them with a tweak character and a mask. Then, for each position, it lets
 * CharMixer.mix update them and XORs the input character with one key slot and the static keyLong,
 * seed and keyChar values. The static counters cursor and offset are rewritten by every method,
 * each from the other plus a constant modulo 128.
 */
package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostSpec implements SdkInfoProvider {

    private static int seed = 0;
    /**
     * keyChar, keyLong and seed are never written in this class and are XORed into every decoded
     * character.
     */
    private static char keyChar = 0x3610;
    private static int cursor = 1;
    private static int offset = 0;
    private static long keyLong;

    @Override
    public String getSdkName() {
        int fX = cursor + 39;
        offset = fX % 128;
        String s;
        if (fX % 2 == 0) {
            // Both parity branches decode with identical arguments, so the name does not depend on
            // the counters.
            s = decodeWithKey("\0\0\0\0", "", '\ub894', "", 49971318).intern();
        } else {
            s = decodeWithKey("\0\0\0\0", "", '\ub894', "", 49971318).intern();
            Object[] oA = (Object[]) null;
            int n = oA.length;
        }
        return s;
    }

    @Override
    public Class getSdkClass() {
        int fX = offset + 13;
        cursor = fX % 128;
        boolean              bl = ! (fX % 2 != 0);
        int fX2 = offset + 27;
        cursor = fX2 % 128;
        bl = ! (fX2 % 2 != 0);
        return Chartboost.class;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        // The two identifiers differ only in tweak and mask, which change the first key slot and
        // the third salt slot before any mixing.
        CompositeKey.IdentifierPair pair = new CompositeKey.IdentifierPair(decodeWithKey("\0\0\0\0", "".substring(0, 0), '\0', "", 590700161).intern(), decodeWithKey("\0\0\0\0", "".substring(0, 0), '\ub19c', "", 302751044).intern());
        int fX = offset + 19;
        cursor = fX % 128;
        return pair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent dispatcher) {
        // createAdapter and getAdapterName decode with identical arguments, so the adapter is
        // built with the same name that getAdapterName returns.
        ChartboostAdapter adapter = new ChartboostAdapter(decodeWithKey("\0\0\0\0", "".substring(0, 0), '\0', "", 0).intern(), dispatcher);
        int fX = cursor + 99;
        offset = fX % 128;
        return adapter;
    }

    @Override
    public String getAdapterName() {
        int fX = cursor + 85;
        offset = fX % 128;
        String s = decodeWithKey("\0\0\0\0", "".substring(0, 0), '\0', "", 0).intern();
        int fX2 = offset + 71;
        cursor = fX2 % 128;
        return s;
    }

    private static String decodeWithKey(String saltSource, String keySource, char tweak, String input, int mask) {
        char[] data = (input == null) ? null : input.toCharArray();
        char[] key = null;
        if (keySource != null) {
            int fX = cursor + 39;
            offset = fX % 128;
            key = keySource.toCharArray();
        }
        char[] salt = null;
        if (saltSource != null) {
            int fX = offset + 53;
            cursor = fX % 128;
            salt = saltSource.toCharArray();
            if (fX % 2 == 0) {
                int n = 92 / 0;
            }
        }
        // Mixing below acts on these copies, leaving the arrays taken from keySource and
        // saltSource as they were.
        char[] key2 = key.clone();
        char[] salt2 = salt.clone();
        key2[0] ^= tweak;
        salt2[2] += mask;
        char[] buffer = new char[data.length];
        for (int idx = 0; (idx < buffer.length) != false; idx++) {
            // Key state carries over between positions, because mix runs once per character before
            // the key slot is read; the slot used cycles 3, 0, 1, 2, so index 0 uses key2[3] and
            // index 1 uses key2[0].
            CharMixer.mix(key2, salt2, idx);
            buffer[idx] = (char) (data[idx] ^ key2[(idx + 3) % 4] ^ keyLong ^ seed ^ keyChar);
        }
        return new String(buffer);
    }

}
