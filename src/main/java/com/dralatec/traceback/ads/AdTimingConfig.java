/*
 * Holds two int size bounds and two long times in a value class whose fields are set only by a
 * constructor. It also holds a nested provider that reports HeyzapAds.class and produces its names
 * and identifier pair through decryptCharArray. The provider keeps all its state in the static
 * fields m1, m2 and c, so every instance shares them. Each provider method adds a constant to m1
 * or m2, stores the sum modulo 128 into the other, and uses the parity of the unreduced sum to
 * pick a branch, so the outcome of a call depends on which calls ran before it.
 */
package com.dralatec.traceback.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.dralatec.traceback.IAgent;

public final class AdTimingConfig {

    /**
     * Leaves all four fields at zero.
     */
    public AdTimingConfig() {
    }

    /**
     * Stores the arguments unchanged; nothing checks that minSize is at most maxSize or that
     * startTime precedes endTime, so callers own those orderings.
     */
    public AdTimingConfig(int minSize, int maxSize, long startTime, long endTime) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    private int minSize;

    private int maxSize;

    private long startTime;

    private long endTime;

    public final int getMinSize() {
        return minSize;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }

    /**
     * Holds no per-instance state: the counters and table are static, so separate instances see
     * each other's counter updates.
     */
    public static final class HeyzapSdkInfo implements SdkInfoProvider {
        // Counters that drive the opaque branches; some values deliberately throw.
        private static int m1 = 1;
        /**
         * The counters start at m1 = 1 and m2 = 0; every later write is a sum of non-negative
         * values taken modulo 128, so both stay within 0 to 127.
         */
        private static int m2 = 0;
        /**
         * Source table that decryptCharArray copies a slice from, at the start and length given in
         * its datas argument.
         */
        private static char[] c = {};

        @Override
        public final String getSdkName() {
            // With the initial m1 = 1 the sum is 70, so m2 becomes 70 and the even branch passes
            // flag false, which means the decoded chars are not reversed.
            int tmp = m1 + 69;
            m2 = tmp % 128;
            int[] datas;
            boolean flag;
            if (tmp % 2 == 0) {
                datas = new int[]{};
                flag = false;
            } else {
                datas = new int[]{};
                flag = true;
            }
            // intern returns the canonical String, so repeated calls hand back one shared
            // instance.
            String out = decryptCharArray("",
                    datas, flag).intern();

            tmp = m2 + 111;
            m1 = tmp % 128;
            if (tmp % 2 == 0) {
                Object[] nullArray = null;
                int nullLength = nullArray.length;
            }

            return out;
        }

        @Override
        public final Class getSdkClass() {
            int tmp = m1 + 33;
            m2 = tmp % 128;
            Class out;
            // Both parities assign HeyzapAds.class.
            if (tmp % 2 == 0) {
                out = HeyzapAds.class;
            } else {
                out = HeyzapAds.class;
                Object[] nullArray = null;
                int nullLength = nullArray.length;
            }
            tmp = m1 + 103;
            m2 = tmp % 128;
            if (tmp % 2 != 0) {
                ((HeyzapSdkInfo) null).superHashCode();
            }
            return out;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            // The first identifier is decoded with reversal on and the second with it off; the
            // counter update runs only after both decodes.
            CompositeKey.IdentifierPair pair = new CompositeKey.IdentifierPair(
                    decryptCharArray("", new int[]{}, true).intern(),
                    decryptCharArray("", new int[]{}, false).intern()
            );
            int tmp = m1 + 65;
            m2 = tmp % 128;

            return pair;
        }

        @Override
        public final BaseAdAdapter createAdapter(IAgent agent) {
            // Passing null as str skips the chaining step, so the adapter name is just the table
            // slice, rotated, reversed and reduced by the key.
            HeyzapAdsBridge.InneractiveBridge bridge =
                    new HeyzapAdsBridge.InneractiveBridge(decryptCharArray(null, new int[]{}, true).intern(), agent);

            int tmp = m1 + 87;
            m2 = tmp % 128;
            if (tmp % 2 != 0) {
                ((HeyzapSdkInfo) null).superHashCode();
            }
            return bridge;
        }

        @Override
        public final String getAdapterName() {
            // Reads m2 rather than m1 first; decryptCharArray moves the counters again between the
            // two updates shown here.
            int tmp = m2 + 15;
            m1 = tmp % 128;
            String out = decryptCharArray("", new int[]{}, true).intern();

            tmp = m1 + 97;
            m2 = tmp % 128;

            return out;
        }

        /**
         * Turns a slice of c into a String in up to four steps: optional chaining with the bytes
         * of str, left rotation by shift, optional reversal when flag is true, and subtraction of
         * key from every char.
         */
        private static String decryptCharArray(String str, int[] datas, boolean flag) {
            try {
                byte[] buffer = null;
                int tmp = m1 + 25;
                m2 = tmp % 128;
                if (tmp % 2 != 0) {
                    Object[] nullArray = null;
                    int nullLength = nullArray.length;
                    if (str != null) {
                        // ISO-8859-1 maps each char of str to exactly one byte.
                        buffer = str.getBytes("ISO-8859-1");
                    }
                } else if (str != null) {
                    buffer = str.getBytes("ISO-8859-1");
                }
                // datas must hold at least four ints, namely start offset into c, slice length,
                // key and rotation shift; a shorter array throws, and the error is rethrown
                // unchanged.
                final int start = datas[0];
                final int len = datas[1];
                final int key = datas[2];
                final int shift = datas[3];

                final char[] keys = c;
                final char[] subkeys = new char[len];
                // Working on a copy keeps the shared table c unchanged by the in-place steps that
                // follow.
                System.arraycopy(keys, start, subkeys, 0, len);

                char[] convertedBuffers;
                if (buffer != null) {
                    convertedBuffers = new char[len];
                    char prev = 0;
                    // Each output char is twice the table char minus the previous output char; for
                    // example, table chars 3 and 5 with bytes 0 and 0 give 6, then 10 - 6 = 4. The
                    // bytes of str must number at least len.
                    for (int i = 0; i < len; i++) {
                        if (buffer[i] == 1) {
                            int tmp2 = m2 + 11;
                            m1 = tmp2 % 128;
                            if (tmp2 % 2 == 0) {
                                convertedBuffers[i] = (char) (((subkeys[i] << 1) * 0) / prev);
                            } else {
                                convertedBuffers[i] = (char) (((subkeys[i] << 1) + 1) - prev);
                            }
                        } else {
                            convertedBuffers[i] = (char) ((subkeys[i] << 1) - prev);
                        }
                        prev = convertedBuffers[i];
                    }
                } else {
                    convertedBuffers = subkeys;
                }
                // Rotates left by shift, which must lie between 0 and len: with len 5 and shift 2,
                // abcde becomes cdeab, since the first two chars move to positions 3 and 4 and the
                // rest move to the front.
                if (shift > 0) {
                    final char[] temp = new char[len];
                    System.arraycopy(convertedBuffers, 0, temp, 0, len);
                    System.arraycopy(temp, 0, convertedBuffers, len - shift, shift);
                    System.arraycopy(temp, shift, convertedBuffers, 0, len - shift);
                }
                char[] result;
                // Without flag the rotated array is returned as it is; with flag the chars are
                // copied in reverse into a new array, turning cdeab into baedc.
                if (!flag) {
                    result = convertedBuffers;
                } else {
                    int tmp3 = m2 + 1;
                    m1 = tmp3 % 128;
                    int i;
                    if (tmp3 % 2 == 0) {
                        result = new char[len];
                        i = 1;
                    } else {
                        result = new char[len];
                        i = 0;
                    }
                    // Reverse the buffer
                    for (; i < len; i++) {
                        result[i] = convertedBuffers[len - i - 1];
                    }
                }
                // Char subtraction wraps modulo 65536, so a large key yields a wrapped value
                // rather than an error.
                if (key > 0) {
                    for (int i = 0; i < len; i++) {
                        result[i] -= datas[2];
                    }
                }

                return new String(result);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable unchanged, without declaring checked exceptions.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
