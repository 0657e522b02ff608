/*
 * Provides two SdkInfoProvider implementations: one for the InneractiveAdManager of the fyber
 * package and one for the older inneractive package. Each produces its names and identifiers with
 * its own private decoder. Both keep static counters, subroutineCounter and m2, that each method
 * rewrites modulo 128, and the parity of the unreduced sums selects branches, so results depend on
 * earlier calls across instances. InneractiveSdkInfo.createAdapter asks isSdkAvailable whether the
 * video classes can be used and returns either a video adapter or a plain one. The legacy decoder
 * reads fixed offsets of a shared char table and masks each char with its position times a long
 * constant.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.dralatec.traceback.IAgent;

public final class InneractiveAdapters {

    /**
     * Describes the Fyber Inneractive SDK.
     */
    public static final class InneractiveSdkInfo implements SdkInfoProvider {
        // Counters that drive the opaque branches; some values deliberately throw.
        private static int subroutineCounter = 1;
        /**
         * m2 and subroutineCounter pass values back and forth.
         */
        private static int m2;
        /**
         * mk, m1 and m are XORed into every char that decryptCharArray outputs.
         */
        private static char mk = '\u0cfb';
        private static long m1;
        private static int m;

        @Override
        public final String getSdkName() {
            // m2 + 59 becomes subroutineCounter, and the decode then updates the counters again
            // before this method returns.
            int tmp = m2 + 59;
            subroutineCounter = tmp % 128;
            String out = decryptCharArray("\0\0\0\0", "", '\ucbc3',
                    "",
                    -420052078).intern();
            if (tmp % 2 == 0) {
                ((InneractiveSdkInfo) null).superHashCode();
            }
            return out;
        }

        @Override
        public final Class getSdkClass() {
            // Returns InneractiveAdManager.class whatever the counters hold; the two updates only
            // advance state for later calls.
            int tmp = subroutineCounter + 93;
            m2 = tmp % 128;
            Class out = InneractiveAdManager.class;
            tmp = m2 + 41;
            subroutineCounter = tmp % 128;

            return out;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            CompositeKey.IdentifierPair pair = new CompositeKey.IdentifierPair(
                    decryptCharArray("\0\0\0\0", "", '\0',
                            "",
                            1511695282).intern(),
                    decryptCharArray("\0\0\0\0", "", '\ua3dd', "", 367001754).intern()
            );
            int tmp = subroutineCounter + 17;
            m2 = tmp % 128;
            return pair;
        }

        @Override
        public final BaseAdAdapter createAdapter(IAgent agent) {
            int tmp = subroutineCounter + 19;
            m2 = tmp % 128;
            // isSdkAvailable runs before any adapter is built and itself rewrites m2 and
            // subroutineCounter.
            boolean available = isSdkAvailable();
            if (tmp % 2 != 0) {
                Object[] arrays = null;
                int length = arrays.length;
            }

            // When the SDK is available the video adapter is returned; otherwise a FyberAdapter is
            // returned, its name decoded with a different char and total.
            if (available) {
                InneractiveAdAdapters.FyberVideoAdapter adapter = new InneractiveAdAdapters.FyberVideoAdapter(
                        decryptCharArray("\0\0\0\0", "", '\u0b44',
                                "", -1977707900)
                                .intern(), agent);
                tmp = m2 + 115;
                subroutineCounter = tmp % 128;
                if (tmp % 2 == 0) {
                    ((InneractiveSdkInfo) null).superHashCode();
                }
                return adapter;
            }

            return new InneractiveAdAdapters.FyberAdapter(decryptCharArray("\0\0\0\0", "", '\u52a0',
                    "",
                    0).intern(), agent);
        }

        @Override
        public final String getAdapterName() {
            int tmp = m2 + 17;
            subroutineCounter = tmp % 128;
            String out = decryptCharArray("\0\0\0\0", "", '\0',
                    "", -1393770858).intern();

            tmp = m2 + 81;
            subroutineCounter = tmp % 128;
            return out;
        }

        /**
         * Checks in order: Prode.isEnabled, where a failure means unavailable; if enabled, whether
         * the video view listener class resolves; if not enabled, whether Class.forName finds a
         * decoded class name.
         */
        private static boolean isSdkAvailable() {
            int tmp = subroutineCounter + 115;
            m2 = tmp % 128;
            boolean enabled;
            try {
                // Any Throwable here, including linkage errors, is mapped to false rather than
                // propagated.
                enabled = Prode.isEnabled();
            } catch (Throwable t) {
                return false;
            }
            if (tmp % 2 != 0) {
                try {
                    Object[] objects = null;
                    int length = objects.length;
                } catch (Throwable t) {
                    return false;
                }
            }

            // Referencing the class literal makes it load, so a missing class surfaces as a
            // Throwable that is caught below.
            if (enabled) {
                try {
                    // Fails when the video view listener class is missing
                    Class viewClass = IArichMediaVideoView.BaseVideoViewListener.class;
                } catch (Throwable t) {
                    return false;
                }
                tmp = subroutineCounter + 111;
                m2 = tmp % 128;
                if (tmp % 2 != 0) {
                    int zero = 43 / 0;
                }
                return true;
            }

            try {
                // Succeeds only if the named class is on the classpath; the loaded class itself is
                // discarded.
                Class.forName(decryptCharArray("\0\0\0\0", "", '\uc600',
                        "",
                        1077999208).intern());
                return true;
            } catch (Throwable t) {
                return false;
            }
        }

        /**
         * Runs one round per char of obj2, so the output has as many chars as obj2. obj supplies
         * the C state and str the B state; mk2 and total seed them, and KeyMixer.mix is called
         * with both states and the round index before each char is formed. str must hold at least
         * four chars and obj at least three.
         */
        private static String decryptCharArray(String obj, String str, char mk2, String obj2, int total) {
            char[] perRoundBKeys = null;
            if (obj2 != null) {
                int tmp = m2 + 19;
                subroutineCounter = tmp % 128;
                perRoundBKeys = obj2.toCharArray();
            }
            final char[] perRoundBKeys2 = str != null ? str.toCharArray() : null;
            char[] realKeys = null;
            if (obj != null) {
                int tmp = subroutineCounter + 123;
                m2 = tmp % 128;
                realKeys = obj.toCharArray();
                if (tmp % 2 != 0) {
                    Object[] arrays = null;
                    int length = arrays.length;
                }
            }
            final char[] bufferBs = perRoundBKeys2.clone();
            final char[] bufferCs = realKeys.clone();
            // Seeds the state: mk2 is XORed into the first B char, and total, cut to its low 16
            // bits, is added to the third C char.
            bufferBs[0] = (char) (mk2 ^ bufferBs[0]);
            bufferCs[2] += (char) total;
            int loopCount = perRoundBKeys.length;
            final char[] bufferBefore = new char[loopCount];
            for (int cur = 0; cur < loopCount; cur++) {
                KeyMixer.mix(bufferBs, bufferCs, cur);
                // Round cur reads B at (cur + 3) % 4, so round 0 uses slot 3, round 1 uses slot 0,
                // and round 5 uses slot 0 again; the result is cut to a char.
                bufferBefore[cur] = (char) (int) (perRoundBKeys[cur] ^ bufferBs[(cur + 3) % 4] ^ m1 ^ m ^ mk);
            }
            return new String(bufferBefore);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Describes the legacy Inneractive SDK.
     */
    public static final class LegacyInneractiveSdkInfo implements SdkInfoProvider {

        private static int subroutineCounter = 1;

        private static int m2 = 0;

        /**
         * Table that decryptCharArray reads from, starting at offset obj for total chars.
         */
        private static char[] c = {};

        /**
         * Multiplied by each char's position in the decoder, so position 0 is never masked by it.
         */
        private static long m = 6547882729536599310L;

        @Override
        public final String getSdkName() {
            final int tmp = m2 + 93;
            subroutineCounter = tmp % 128;

            // From m2 = 0 the sum is 93, which is odd, so 48 chars are decoded from offset 0; an
            // even sum decodes 35.
            String result = decryptCharArray(0, '\u1896', tmp % 2 != 0 ? 48 : 35).intern();

            return result;
        }

        @Override
        public final Class getSdkClass() {
            Class out = null;
            final boolean flag;
            {
                int tmp = subroutineCounter + 117;
                m2 = tmp % 128;
                flag = (tmp % 2) != 0;
            }

            // Both values of flag return the same legacy InneractiveAdManager class.
            out = com.inneractive.api.ads.sdk.InneractiveAdManager.class;
            if (flag) {
                ((LegacyInneractiveSdkInfo) null).superHashCode();
            }

            return out;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            // The two slices are contiguous: the first runs from offset 48 for 25 chars and ends
            // at 73, where the 3-char second identifier begins.
            CompositeKey.IdentifierPair s =
                    new CompositeKey.IdentifierPair(
                            decryptCharArray(48, '\0', 25).intern(),
                            decryptCharArray(73, '\0', 3).intern()
                    );

            int tmp = m2 + 5;
            subroutineCounter = tmp % 128;

            return s;
        }

        @Override
        public final BaseAdAdapter createAdapter(IAgent agent) {
            final InneractiveAdAdapters.LegacyInneractiveAdapter adapter =
                    new InneractiveAdAdapters.LegacyInneractiveAdapter(decryptCharArray(76, '\0', 13).intern(), agent);
            int tmp = subroutineCounter + 107;
            m2 = tmp % 128;

            boolean bool = (tmp % 2) != 0;

            if (bool) {
                ((LegacyInneractiveSdkInfo) null).superHashCode();
            }

            return adapter;
        }

        @Override
        public final String getAdapterName() {
            final boolean flag;
            final int char1;
            final int char2;
            {
                final int tmp = m2 + 97;
                subroutineCounter = tmp % 128;
                // An even sum decodes 13 chars from offset 58; an odd sum decodes 11 chars from
                // offset 89, where the adapter-name slice (76 plus 13) ends.
                flag = ((tmp % 2) == 0);
                if (flag) {
                    char1 = 58;
                    char2 = 13;
                } else {
                    char1 = 89;
                    char2 = 11;
                }
            }

            String result = decryptCharArray(char1, '\0', char2).intern();

            int tmp = subroutineCounter + 41;
            m2 = tmp % 128;

            return result;
        }

        /**
         * Returns total chars, where position i is c[obj + i] XOR (i * m) XOR mk cut to a char;
         * obj + total must not exceed the length of c.
         */
        private static String decryptCharArray(int obj, char mk, int total) {
            int loopCount;
            final boolean flag;
            {
                final int tmp = subroutineCounter + 55;
                m2 = tmp % 128;
                flag = ((tmp % 2) != 0);
            }

            char[] buffer;
            if (flag) {
                buffer = new char[total];
                loopCount = 1;
            } else {
                buffer = new char[total];
                loopCount = 0;
            }

            while (loopCount < total) {
                final int tmp = subroutineCounter + 29;
                m2 = tmp % 128;
                if (tmp % 2 != 0) {
                    buffer[loopCount] = (char) (int) ((c[obj >> loopCount] & (loopCount & m)) + mk);
                    loopCount += 121;
                    continue;
                }
                // i * m is a long product that may overflow; only the low 16 bits of the XOR
                // survive the cast.
                buffer[loopCount] = (char) (int) (c[obj + loopCount] ^ loopCount * m ^ mk);
                loopCount++;
            }
            String arg00 = new String(buffer);

            int tmp = subroutineCounter + 101;
            m2 = tmp % 128;
            boolean bool = ((tmp % 2) != 0);
            if (bool) {
                Object[] nullArrary = null;
                int arrayLength = nullArrary.length;
            }
            return arg00;
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }
}
