/*
 * Groups two SdkInfoProvider implementations that each report an SDK name, a marker class, an
 * identifier pair and an adapter name, and build a BaseAdAdapter bound to an IAgent. Every string
 * they hand out comes from a private static decoder run over an embedded char string and is then
 * interned. Each nested class keeps two static int counters that its methods advance modulo 128.
 * The parity of each new value picks a branch, and some branches throw, so what a call does
 * depends on how many calls to that class came before it, across all instances.
 */
package com.dralatec.traceback.ads;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

public final class AdProviders
{
    /**
     * Provider whose marker class is SmaatoSdk and whose adapter is AdAdapters.SmaatoAdapter; its
     * decoder XORs each char with a position-dependent value and the long key.
     */
    public static final class SmaatoProvider implements SdkInfoProvider
    {
        /**
         * dPos and fPos are the shared counters. Each step reads one of them, adds an odd constant
         * and stores the sum modulo 128 in the other, so the written field lies in 0..127. dPos
         * starts at 0 and fPos at 1.
         */
        private static int dPos;
        private static long key = -2487130509998622373L;
        private static int fPos = 1;

        @Override
        public final String getSdkName() {
            // From the starting dPos of 0 the sum is 13, which is odd, so the first branch returns
            // normally. An even sum takes the second branch, which decodes and then throws
            // NullPointerException.
            final int n = SmaatoProvider.dPos + 13;
            SmaatoProvider.fPos = n % 128;
            String s;
            if (n % 2 != 0) {
                s = decodeString("").intern();
            }
            else {
                s = decodeString("").intern();
                ((SmaatoProvider)null).hashCode();
            }
            return s;
        }

        @Override
        public final Class getSdkClass() {
            // With fPos at its initial 1 the sum is 106, which is even, so the class is returned.
            // An odd sum throws NullPointerException.
            final int n = SmaatoProvider.fPos + 105;
            SmaatoProvider.dPos = n % 128;
            Class<SmaatoSdk> clazz;
            if (n % 2 != 0) {
                clazz = SmaatoSdk.class;
                ((SmaatoProvider)null).hashCode();
            }
            else {
                clazz = SmaatoSdk.class;
            }
            return clazz;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            // Both decodeString calls run before this method's own counter step, and each of them
            // also rewrites fPos and dPos, so the sum below uses the dPos left by the second
            // decode.
            final CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decodeString("").intern(), decodeString("").intern());
            final int n = SmaatoProvider.dPos + 45;
            SmaatoProvider.fPos = n % 128;
            return identifierPair;
        }

        @Override
        public final BaseAdAdapter createAdapter(final IAgent agent) {
            final AdAdapters.SmaatoAdapter adapter = new AdAdapters.SmaatoAdapter(decodeString("").intern(), agent);
            final int n = SmaatoProvider.dPos + 91;
            SmaatoProvider.fPos = n % 128;
            return adapter;
        }

        @Override
        public final String getAdapterName() {
            // Two counter steps bracket the decode. An odd first sum throws after decoding, and an
            // odd second sum throws even though s is already chosen.
            final int n = SmaatoProvider.fPos + 9;
            SmaatoProvider.dPos = n % 128;
            String s;
            if (n % 2 == 0) {
                s = decodeString("").intern();
            }
            else {
                s = decodeString("").intern();
                ((SmaatoProvider)null).hashCode();
            }
            final int n2 = SmaatoProvider.fPos + 73;
            SmaatoProvider.dPos = n2 % 128;
            if (n2 % 2 != 0) {
                ((SmaatoProvider)null).hashCode();
            }
            return s;
        }

        // Decodes an obfuscated string: the first char is the seed, the rest is the payload.
        private static String decodeString(final String s) {
            Object source = s;
            // An even sum here throws before the input is read, so every public method that calls
            // decodeString fails with it.
            final int n = SmaatoProvider.dPos + 39;
            SmaatoProvider.fPos = n % 128;
            if (n % 2 == 0) {
                ((SmaatoProvider)null).hashCode();
            }
            if (s != null) {
                source = s.toCharArray();
            }
            // The cast succeeds because source holds the char array whenever s is non-null. For a
            // null s the cast yields null, and reading array[0] throws NullPointerException.
            final char[] array = (char[]) source;
            final char c = array[0];
            final char[] result = new char[array.length - 1];
            for (int i = 1; i < array.length; i++) {
                // Multiplication binds tighter than XOR, so each char is XORed with i times the
                // seed and then with key, and the cast keeps only the low 16 bits. For example,
                // with a seed of 3, the char at i = 2 is XORed with 6 before the key.
                result[i - 1] = (char) (int) (array[i] ^ i * c ^ SmaatoProvider.key);
            }
            final String decoded = new String(result);
            final int n2 = SmaatoProvider.fPos + 95;
            SmaatoProvider.dPos = n2 % 128;
            if (n2 % 2 != 0) {
                ((SmaatoProvider)null).hashCode();
            }
            return decoded;
        }
    }

    /**
     * Provider whose marker class is Values and whose adapter is AdAdapters.BannerAdapter; its
     * decoder runs each pair of chars through PairCipher with the four char keys below.
     */
    public static final class BannerProvider implements SdkInfoProvider
    {
        private static char keyA = '\u366f';
        /**
         * counter and offset are the shared step counters and start at 0 and 1. Locals of the same
         * names shadow them, so writes to the fields go through the class name.
         */
        private static int counter;
        private static int offset = 1;
        private static char keyB = '\u52ec';
        private static char keyC = '\ub61d';
        private static char keyD = '\u1b00';

        @Override
        public final String getSdkName() {
            // From counter 0 the sum is 47, which is odd, so the else branch returns. An even sum
            // decodes and then throws ArithmeticException.
            final int offset = BannerProvider.counter + 47;
            BannerProvider.offset = offset % 128;
            String s;
            if (offset % 2 == 0) {
                s = decodeChars("").intern();
                throw new ArithmeticException("/ by zero");
            }
            else {
                s = decodeChars("").intern();
            }
            return s;
        }

        @Override
        public final Class getSdkClass() {
            // From counter 0 the sum is 85, which is odd, so Values.class is returned. An even sum
            // throws ArithmeticException.
            final int offset = BannerProvider.counter + 85;
            BannerProvider.offset = offset % 128;
            if (offset % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            return Values.class;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            final CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decodeChars("").intern(), decodeChars("").intern());
            // The pair is built before the parity check, so an even sum discards it and throws
            // NullPointerException.
            final int offset = BannerProvider.counter + 17;
            BannerProvider.offset = offset % 128;
            if (offset % 2 == 0) {
                throw new NullPointerException();
            }
            return identifierPair;
        }

        @Override
        public final BaseAdAdapter createAdapter(final IAgent agent) {
            final AdAdapters.BannerAdapter adapter = new AdAdapters.BannerAdapter(decodeChars("").intern(), agent);
            final int offset = BannerProvider.counter + 77;
            BannerProvider.offset = offset % 128;
            return adapter;
        }

        @Override
        public final String getAdapterName() {
            // Both steps read offset and write counter, so the second write replaces the first.
            // decodeChars leaves offset alone, so from offset 1 counter ends at 30.
            final int counter = BannerProvider.offset + 55;
            BannerProvider.counter = counter % 128;
            final String s = decodeChars("").intern();
            final int counter2 = BannerProvider.offset + 29;
            BannerProvider.counter = counter2 % 128;
            return s;
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char is the length.
        private static String decodeChars(final String s) {
            Object source = s;
            // An odd sum throws before any input is touched. From offset 1 the sum is 24, which is
            // even, so decoding goes on.
            final int counter = BannerProvider.offset + 23;
            BannerProvider.counter = counter % 128;
            if (counter % 2 != 0) {
                throw new NullPointerException();
            }
            if (s != null) {
                // From offset 1 this is 60, which is even. An odd sum throws after the char array
                // has been made.
                final int counter2 = BannerProvider.offset + 59;
                BannerProvider.counter = counter2 % 128;
                source = s.toCharArray();
                if (counter2 % 2 != 0) {
                    throw new NullPointerException();
                }
            }
            final char[] array = (char[]) source;
            final char[] result = new char[array.length];
            final char[] chars = new char[2];
            // Each pass reads array[i + 1], so the input must have even length; an odd length
            // makes the last read throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < array.length; i += 2) {
                chars[0] = array[i];
                final int next = i + 1;
                chars[1] = array[next];
                // The pair is read back from chars, so the output is whatever processPair leaves
                // in that array, with keyB, keyA, keyC and keyD passed in that order.
                PairCipher.processPair(chars, BannerProvider.keyB, BannerProvider.keyA, BannerProvider.keyC, BannerProvider.keyD);
                result[i] = chars[0];
                result[next] = chars[1];
            }
            // The first decoded char is a count, not text. A value of 5 returns result[1] through
            // result[5], and a count larger than the chars after it makes the String constructor
            // throw.
            final char length = result[0];
            return new String(result, 1, length);
        }
    }
}
