/*
 * Groups two descriptors for the HyprMX SDK, one tied to the PlacementType class and one to the
 * Offer class, each giving a name, an identifier pair and an adapter built around the caller's
 * agent. Each nested class has its own static branch counters and its own decode routine.
 * PlacementSdk passes chars in pairs through CharPairCipher with four key parts and reads the
 * result length from the first decoded char. OfferSdk decrypts with CharCipher and a long key,
 * then rewrites every char from index 4 onward against the first four and drops those four.
 */
package com.dralatec.traceback.ads;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

public final class HyprMxSdk {
    /**
     * Placement variant: it reports PlacementType as its SDK class and builds a
     * HyprMXAdapter.PlacementAdapter labeled with a decoded string.
     */
    public final static class PlacementSdk implements SdkInfoProvider {
        private static int branchState = 1;
        /**
         * The four key parts go, in the order keyPart1 to keyPart4, into every
         * CharPairCipher.transform call, so changing any value or that order changes every string
         * this class decodes.
         */
        private static char keyPart1 = '\uf1a0';
        private static char keyPart2 = '\uc420';
        private static char keyPart4 = '\u75fe';
        private static int branchCounter;
        private static char keyPart3 = '\u6330';

        @Override
        public String getSdkName() {
            // Each counter update takes a sum mod 128, so both counters stay in 0 to 127; only
            // their parity is tested.
            int step = branchState + 115;
            branchCounter = step % 128;
            int parity = step % 2;
            String name = decode("")
                    .intern();
            int nextStep = branchCounter + 15;
            branchState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 97 : 23) != 23) {
                try {
                    int trap = 35 / 0;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        @Override
        public Class getSdkClass() {
            int step = branchCounter + 9;
            branchState = step % 128;
            Class<PlacementType> sdkClass;
            if ((step % 2 == 0 ? 27 : 17) != 27) {
                sdkClass = PlacementType.class;
            } else {
                sdkClass = PlacementType.class;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = branchCounter + 29;
            branchState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        @Override
        public CompositeKey.IdentifierPair getIdPair() {
            // Each identifier half is decoded on its own with the same four key parts.
            CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode("")
                    .intern(), decode("").intern());
            int step = branchState + 89;
            branchCounter = step % 128;
            int parity = step % 2;
            return identifierPair;
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            // The adapter receives a decoded label together with the agent passed in.
            HyprMXAdapter.PlacementAdapter placementAdapter = new HyprMXAdapter.PlacementAdapter(decode("").intern(), agent);
            int step = branchCounter + 29;
            branchState = step % 128;
            if ((step % 2 == 0 ? 53 : 73) != 53) {
                return placementAdapter;
            }
            try {
                int length = ((Object[]) null).length;
                return placementAdapter;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public String getAdapterName() {
            int step = branchState + 75;
            branchCounter = step % 128;
            String name;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                name = decode("").intern();
                try {
                    ((PlacementSdk) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = decode("").intern();
            }
            return name;
        }

        // Decodes the text two characters at a time; the first decoded character holds the length.
        private static String decode(String text) {
            // A null text stays null here, so input is null and input.length throws
            // NullPointerException.
            Object value = text;
            int step = branchState + 17;
            branchCounter = step % 128;
            int parity = step % 2;
            if ((text != null ? 58 : 30) != 30) {
                int nextStep = branchCounter + 47;
                branchState = nextStep % 128;
                int nextParity = nextStep % 2;
                value = text.toCharArray();
            }
            char[] input = (char[]) value;
            char[] output = new char[input.length];
            char[] pair = new char[2];
            int index = 0;
            // The loop steps by two and reads index + 1, so the text length must be even; an odd
            // length throws ArrayIndexOutOfBoundsException on the last pair.
            while ((index < input.length ? 22 : 89) == 22) {
                pair[0] = input[index];
                int second = index + 1;
                pair[1] = input[second];
                // transform rewrites the two chars of pair in place, and they are copied out
                // before the next pair overwrites them.
                CharPairCipher.transform(pair, keyPart1, keyPart2, keyPart3, keyPart4);
                output[index] = pair[0];
                output[second] = pair[1];
                index += 2;
                int loopStep = branchCounter + 73;
                branchState = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            // The first decoded char is a count, not text: if it decodes to 5, the result is
            // output[1] to output[5], and a count above input.length - 1 makes new String throw.
            char length = output[0];
            return new String(output, 1, length);
        }
    }

    /**
     * Offer variant: it reports the Offer class as its SDK class and builds a
     * HyprMXAdapter.OfferAdapter labeled with a decoded string.
     */
    public final static class OfferSdk implements SdkInfoProvider {
        private static int branchState = 1;
        private static int branchCounter;
        /**
         * This key is passed to CharCipher.decrypt and is also mixed into every char from index 4
         * onward.
         */
        private static long cipherKey = 1748936624316096071L;

        @Override
        public String getSdkName() {
            int step = branchCounter + 93;
            branchState = step % 128;
            int parity = step % 2;
            String name = decode("")
                    .intern();
            int nextStep = branchCounter + 65;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return name;
        }

        @Override
        public Class getSdkClass() {
            int step = branchCounter + 77;
            branchState = step % 128;
            int parity = step % 2;
            Class<Offer> sdkClass = Offer.class;
            int nextStep = branchState + 109;
            branchCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                return sdkClass;
            }
            try {
                int trap = 88 / 0;
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public CompositeKey.IdentifierPair getIdPair() {
            // Both identifier halves are decoded separately, and each call moves the counters on.
            CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode("")
                    .intern(), decode("").intern());
            int step = branchCounter + 19;
            branchState = step % 128;
            if ((step % 2 == 0 ? 58 : 43) != 58) {
                return identifierPair;
            }
            try {
                int length = ((Object[]) null).length;
                return identifierPair;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public BaseAdAdapter createAdapter(IAgent agent) {
            HyprMXAdapter.OfferAdapter offerAdapter = new HyprMXAdapter.OfferAdapter(decode("").intern(),
                    agent);
            int step = branchCounter + 55;
            branchState = step % 128;
            int parity = step % 2;
            return offerAdapter;
        }

        @Override
        public String getAdapterName() {
            int step = branchState + 67;
            branchCounter = step % 128;
            String name;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                name = decode("").intern();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = decode("").intern();
            }
            return name;
        }

        // Decrypts the text with the key and strips the four leading characters.
        private static String decode(String text) {
            Object value = text;
            int step = branchCounter + 29;
            branchState = step % 128;
            if ((step % 2 == 0 ? 26 : 11) != 26) {
                // Non-null text becomes its char array, and null text reaches decrypt as null.
                if ((text != null ? 10 : 45) != 45) {
                    value = text.toCharArray();
                }
            } else {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (text != null) {
                    value = text.toCharArray();
                }
            }
            char[] input = (char[]) value;
            // Everything after this works on the array that decrypt returns, changing it in place.
            char[] decoded = CharCipher.decrypt(cipherKey, input);
            // The walk starts at 4 because chars 0 to 3 are a key prefix that is never changed and
            // is removed at the end.
            int index = 4;
            while (index < decoded.length) {
                int loopStep = branchState + 75;
                branchCounter = loopStep % 128;
                if (loopStep % 2 != 0) {
                    int remainder = index % 5;
                    decoded[index] = (char) (int) ((decoded[index] ^ decoded[index << 3]) + (remainder | cipherKey));
                    index += 7;
                    continue;
                }
                // Char i is XORed with prefix char i % 4 and with (i - 4) * cipherKey, cut to 16
                // bits: i = 4 uses decoded[0] and a zero key term, i = 5 uses decoded[1] and the
                // key once, and i = 8 returns to decoded[0].
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
                index++;
            }
            // The four prefix chars are dropped, and a decrypted array shorter than four chars
            // gives a negative count, so new String throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
