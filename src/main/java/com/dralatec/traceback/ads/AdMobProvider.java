/*
 * Describes the Google Mobile Ads SDK through SdkInfoProvider: a name, the MobileAds class, an
 * identifier pair, and an AdMobBridge factory that takes an IAgent. Each string comes from the
 * private decode routine and is interned before use. Each getter steps the shared static counters
 * modulo 128. Decode's loop branches on the parity of those counters, so earlier calls influence
 * how later strings are decoded.
 */
package com.dralatec.traceback.ads;

import com.google.android.gms.ads.MobileAds;
import com.dralatec.traceback.IAgent;

public final class AdMobProvider implements SdkInfoProvider {
    // State counters stepped by every method of this class.
    private static int stepIndex = 1;
    private static int offset = 0;

    @Override
    public String getSdkName() {
        int step = offset + 65;
        stepIndex = step % 128;
        String name;
        if (step % 2 == 0) {
            name = decode("").intern();
            int tmp = 32 / 0;
        } else {
            name = decode("").intern();
        }
        return name;
    }

    @Override
    public Class getSdkClass() {
        // stepIndex starts at 1, so the first call gives step 28 and sets offset to 28.
        int step = stepIndex + 27;
        offset = step % 128;
        if (step % 2 != 0) {
            int tmp = 56 / 0;
        }
        step = stepIndex + 41;
        offset = step % 128;
        return MobileAds.class;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode("").intern(),
                decode("").intern());
        int step = offset + 23;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            ((AdMobProvider) null).superHashCode();
        }
        return identifierPair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent iAgent) {
        AdMobBridge adMobBridge = new AdMobBridge(decode("").intern(), iAgent);
        int step = offset + 73;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            ((AdMobProvider) null).superHashCode();
        }
        return adMobBridge;
    }

    @Override
    public String getAdapterName() {
        int step = offset + 13;
        stepIndex = step % 128;
        String name = decode("").intern();
        step = offset + 1;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    private static long seed = 6770540113334032473L;

    // Decodes an encrypted string constant; the first char is the key.
    private static String decode(String raw) {
        int step = stepIndex + 39;
        offset = step % 128;
        char[] data = (raw != null ? raw.toCharArray() : null);

        // The leading char is read as a number and used as the factor for every later char, so it
        // never reaches the output.
        int proc = data[0];
        int chunkLen = data.length - 1;

        // The output is one char shorter than the input. A 5-char input gives 4 chars, with
        // data[1] landing in out[0].
        char[] out = new char[chunkLen];

        step = offset + 109;
        stepIndex = step % 128;

        int i = 1;
        while (i < data.length) {
            step = stepIndex + 45;
            offset = step % 128;
            // With an odd counter, a shifted-OR formula writes at out[i] and jumps 49 places
            // ahead. Otherwise out[i-1] gets data[i] XOR proc*i XOR seed, truncated to the low 16
            // bits by the char cast, and i moves on by one.
            if (step % 2 != 0) {
                out[i >> 0] = (char) ((data[i] | i << proc) + seed);
                i += 49;
                continue;
            }
            out[i - 1] = (char) (data[i] ^ (proc * i) ^ seed);
            i++;
        }

        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
