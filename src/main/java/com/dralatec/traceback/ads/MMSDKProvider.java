/*
 * Describes the Millennial Media SDK through SdkInfoProvider: a decoded name, the MMSDK class, a
 * decoded identifier pair, an AdEventTracker adapter and a decoded adapter name. Strings pass
 * through decodeString, which first runs CharCipher.applyCipher and then drops a four-char prefix,
 * and each result is interned. Like its sibling providers, it steps the static flowState and
 * flowStep counters modulo 128 on each call and uses the parity of each step to choose branches.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

public final class MMSDKProvider implements SdkInfoProvider {
    // Counters driving the opaque branch checks
    private static int flowState = 1;
    private static int flowStep = 0;
    /**
     * Passed to CharCipher.applyCipher and also multiplied by (index - 4) in the second pass, so
     * both stages depend on it.
     */
    private static long cipherKey = -5046386559109417967L;

    @Override
    public final String getSdkName() {
        int step = flowState + 3;
        flowStep = step % 128;
        int parity = step % 2;
        String format_string = decodeString("").intern();
        int nextStep = flowStep + 125;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return format_string;
    }

    @Override
    public final Class getSdkClass() {
        int step = flowStep + 111;
        flowState = step % 128;
        int parity = step % 2;
        Class cls = MMSDK.class;
        int nextStep = flowState + 71;
        flowStep = nextStep % 128;
        if (nextStep % 2 != 0) {
            try {
                ((MMSDKProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // The two identifiers are decoded in argument order, left then right, and each decode
        // advances the shared counters inside decodeString.
        CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decodeString("").intern(), decodeString("").intern());
        int nextStep = flowState + 75;
        flowStep = nextStep % 128;
        int parity = nextStep % 2;
        return identifierPair;
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        // Builds a new AdEventTracker per call from a decoded name and the supplied agent.
        AdEventTracker mmBridge = new AdEventTracker(decodeString("").intern(), agent);
        int step = flowStep + 95;
        flowState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return mmBridge;
        }
        try {
            int length = 33 / 0;
            return mmBridge;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getAdapterName() {
        int step = flowStep + 25;
        flowState = step % 128;
        int parity = step % 2;
        String format_string = decodeString("").intern();
        int nextStep = flowStep + 103;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 94 : 42) != 42) {
            try {
                Object[] obj = null;
                int length = obj.length;
                return format_string;
            } catch (Throwable th) {
                throw th;
            }
        }
        return format_string;
    }

    // Decodes an encoded string; the first four decoded chars are key material
    private static String decodeString(String encoded) {
        Object source = encoded;
        int step = flowState + 111;
        flowStep = step % 128;
        // Even steps take this branch, where a non-null argument is converted to a char array and
        // a null one leaves source null.
        if ((step % 2 != 0 ? 56 : 54) != 56) {
            if (encoded != null) {
                source = encoded.toCharArray();
            }
        } else {
            int marker;
            try {
                int quotient = 91 / 0;
                marker = encoded != null ? 78 : 5;
            } catch (Throwable th) {
                throw th;
            }
            if (marker != 5) {
                source = encoded.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        // The array from applyCipher is what the second pass rewrites; its first four chars are
        // read but never rewritten, so they act as a fixed key for every later position.
        char[] decoded = CharCipher.applyCipher(cipherKey, chars);
        for (int index = 4; (index < decoded.length ? 1 : 0) != 0; index++) {
            int loopStep = flowStep + 1;
            flowState = loopStep % 128;
            int parity = loopStep % 2;
            // Position i is XORed with decoded[i % 4] and with (i - 4) times cipherKey, truncated
            // to 16 bits; for i = 4, 5, 6 the partners are decoded[0], [1], [2] and the
            // multipliers 0, 1, 2, so position 4 is mixed only with decoded[0].
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
        }
        // Returns the chars after the four-char prefix, so a decoded array of length 7 yields a
        // 3-char string; an array shorter than 4 makes this constructor throw.
        return new String(decoded, 4, decoded.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
