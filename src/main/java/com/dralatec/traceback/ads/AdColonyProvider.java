/*
 * Describes the AdColony ad SDK through SdkInfoProvider: an SDK name, the AdColony class, an
 * identifier pair, and a factory for an AdColonyAdapter bound to an IAgent. Each string it hands
 * out is built at call time by the private decode routine and then interned. The getters also
 * advance two static counters modulo 128. Because decode reads the parity of those counters, the
 * order of calls shapes the path decode takes.
 */
package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

public final class AdColonyProvider implements SdkInfoProvider {
    // State counters stepped by every method of this class.
    private static int offset;
    private static int stepIndex = 1;

    @Override
    public String getSdkName() {
        // Starting from stepIndex 1, the first call sets offset to (1+77)%128 = 78 and stepIndex
        // to (78+105)%128 = 55. The %128 keeps both counters in 0..127.
        int step = stepIndex + 77;
        offset = step % 128;
        String name = decode("").intern();
        step = offset + 105;
        stepIndex = step % 128;
        return name;
    }

    @Override
    public Class getSdkClass() {
        int step = stepIndex + 63;
        offset = step % 128;
        step = offset + 81;
        stepIndex = step % 128;
        return AdColony.class;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        CompositeKey.IdentifierPair pair = new CompositeKey.IdentifierPair(decode("").intern(), decode("").intern());
        int step = stepIndex + 93;
        offset = step % 128;
        return pair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent iAgent) {
        AdColonyAdapter bridge = new AdColonyAdapter(decode("").intern(), iAgent);
        int step = stepIndex + 117;
        offset = step % 128;
        if (step % 2 != 0) {
            ((AdColonyProvider) null).superHashCode();
        }
        return bridge;
    }

    @Override
    public String getAdapterName() {
        int step = stepIndex + 63;
        offset = step % 128;
        String name = decode("").intern();
        step = stepIndex + 37;
        offset = step % 128;
        return name;
    }

    private static long seed = 2965179305946139866L;

    // Decodes an encrypted string constant.
    private static String decode(String raw) {
        int step = stepIndex + 29;
        offset = step % 128;
        char[] data = (raw != null ? raw.toCharArray() : null);

        int proc = 4;

        // The cipher runs over the whole array first. The loop then reworks only the chars from
        // index 4 on.
        data = CharCipher.apply(seed, data);

        int i = proc;
        while (i < data.length) {
            step = offset + 29;
            stepIndex = step % 128;
            // The parity of offset+29 picks the formula for each char. The even branch jumps 125
            // places ahead, while the odd branch advances by one.
            if (step % 2 == 0) {
                data[i] = (char) ((data[i] ^ data[i << 3]) + (i * 3 - seed));
                i += 125;
            } else {
                data[i] = (char) (data[i] ^ data[i % 4] ^ (i - proc) * seed);
                i++;
            }
            step = stepIndex + 43;
            offset = step % 128;
        }

        // The first four chars are dropped from the result, so a 10-char array yields a 6-char
        // string.
        int chunkLen = data.length - proc;
        return new String(data, proc, chunkLen);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
