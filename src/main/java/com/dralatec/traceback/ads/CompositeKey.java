/*
 * Assembles a string key from four parts (head, separator, tail and suffix), joined by fixed
 * literal pieces and optionally preceded by a prefix taken from ConfigManager. The base
 * constructor is private, so keys come only from the nested subclasses. Each subclass takes head
 * and tail from the caller and produces the separator and suffix with its own static decoding
 * routine. buildKey reads the prefix at call time, so the same key object can yield different
 * strings as the configuration changes, and invalidate drops the prefix for good.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

public class CompositeKey {
    private String head;
    private String separator;
    private String tail;
    private String suffix;
    /**
     * Starts true in the constructor and is only ever cleared by invalidate, so once a key is
     * invalidated it never gets the prefix again.
     */
    private boolean valid;

    private CompositeKey(String head, String separator, String tail, String suffix) {
        this.head = head;
        this.separator = separator;
        this.tail = tail;
        this.suffix = suffix;

        valid = true;
    }

    public final String getHead() {
        return this.head;
    }

    public final String getTail() {
        return this.tail;
    }

    public final void invalidate() {
        // Stops buildKey() from prepending the configured prefix.
        this.valid = false;
    }

    public final String buildKey() {
        String publicKey = decodeString("").intern();

        String currentH = ConfigManager.getInstance().getKeyPrefix();
        // The prefix block is added only when the key is still valid and the configured prefix is
        // neither null nor empty; otherwise the result begins with the leading literal followed
        // directly by head.
        if (this.valid && !TextUtils.isEmpty(currentH)) {
            publicKey = publicKey
                    + decodeString("").intern()
                    + currentH
                    + decodeString("").intern();
        }

        // The parts always follow in the fixed order head, separator, tail, suffix, with a literal
        // piece between each pair.
        String combined = publicKey
                + head
                + decodeString("").intern()
                + separator
                + decodeString("").intern()
                + tail
                + decodeString("").intern()
                + suffix;

        return combined;
    }

    /**
     * Builds the full key through buildKey, then replaces every occurrence of one decoded string
     * with another throughout it, prefix included.
     */
    public final String buildNormalizedKey() {
        return buildKey()
                .replace(decodeString("").intern(), decodeString("").intern());
    }

    /**
     * Used by decodeString both as the key passed to CharCipher.transform and as the per-position
     * multiplier in the XOR step.
     */
    private static long decodeKey = 54356813839076447L;
    private static String decodeString(String src) {
        char[] data = (src != null)
                ? src.toCharArray()
                : null;

        data = CharCipher.transform(decodeKey, data);

        // Undo the position-dependent XOR on everything after the 4-char header.
        for (int i = 4; i < data.length; i++) {
            // Example: at i = 5 the char is XORed with header char data[1] and with (5 - 4) *
            // decodeKey, of which the cast keeps only the low 16 bits; at i = 8 it uses data[0]
            // and 4 * decodeKey.
            data[i] = (char) (data[i] ^ data[i % 4] ^ ((i - 4) * decodeKey));
        }

        // The first four chars serve only as the XOR header and are dropped, so the output is four
        // chars shorter than what CharCipher.transform returned.
        char[] ret = new char[data.length - 4];
        System.arraycopy(data, 4, ret, 0, ret.length);

        return new String(ret);
    }

    /**
     * The resource key that SDK providers hand out (SdkInfoProvider.getIdPair). Its separator and
     * suffix are hidden strings, read from the same table as the key parts.
     */
    public static class IdentifierPair extends CompositeKey {
        public IdentifierPair(String head, String tail) {
            super(head, decodeString("").intern(), tail, decodeString("").intern());
        }
    }

    public static final class XorDecoder extends CompositeKey {
        private static long xorKey = 902358666202521957L;
        private static String decodeString(String src) {
            final char[] data = (src != null)
                    ? src.toCharArray()
                    : null;

            final char[] ret = new char[data.length - 1];
            for (int keyIdx = 1; keyIdx < data.length; keyIdx++) {
                // The first input char acts as the key: output char k - 1 is data[k] XOR (k *
                // data[0]) XOR xorKey, with the multiplication done first and the cast keeping the
                // low 16 bits, so the output is one char shorter than the input.
                ret[keyIdx - 1] = (char) (data[keyIdx] ^ keyIdx * data[0] ^ xorKey);
            }

            return new String(ret);
        }
        public XorDecoder(String head, String tail) {
            super(
                    head,
                    XorDecoder.decodeString("").intern(),
                    tail,
                    XorDecoder.decodeString("").intern());
        }
    }

    /**
     * Uses the same single-char-header XOR scheme as XorDecoder, but with its own xorKey.
     */
    public static final class XorSuffixDecoder extends CompositeKey {
        private static long xorKey = -1975497189773811908L;
        private static String decodeSuffix(String src) {
            final char[] data = (src != null)
                    ? src.toCharArray()
                    : null;

            final char[] ret = new char[data.length - 1];
            for (int index = 1; index < data.length; index++) {
                ret[index - 1] = (char) (data[index] ^ index * data[0] ^ xorKey);
            }

            return new String(ret);
        }
        public XorSuffixDecoder(String head, String tail) {
            super(
                    head,
                    XorSuffixDecoder.decodeSuffix("").intern(),
                    tail,
                    XorSuffixDecoder.decodeSuffix("").intern());
        }
    }

    public static final class IntArrayDecoder extends CompositeKey {
        private static int[] keyInts = new int[] {};
        private static String decodeInts(int[] p, int len) {
            // Each int carries two chars, high 16 bits first, so p must have even length and the
            // buffer holds 2 * p.length chars; len then cuts the result, 4 for the separator and 8
            // for the suffix.
            char[] chardata = new char[p.length << 1];
            char[] cardata = new char[4];
            // Passes a clone to BlockCipher.processBlock, so any change the call makes to its key
            // array stays out of the static table and every call starts from the same key.
            int[] keyInts = ((int[]) IntArrayDecoder.keyInts.clone());

            // Each pair of ints holds one 4-char block.
            for (int i = 0; i < p.length; i += 2) {
                cardata[0] = (char) (p[i] >> 16);
                cardata[1] = (char) p[i];
                cardata[2] = (char) (p[i + 1] >> 16);
                cardata[3] = (char) p[i + 1];

                BlockCipher.processBlock(cardata, keyInts, false);

                // The block from ints i and i + 1 lands at chars 2i to 2i + 3; for i = 2 that is
                // chars 4 to 7.
                int out = i << 1;
                chardata[out] = cardata[0];
                chardata[out + 1] = cardata[1];
                chardata[out + 2] = cardata[2];
                chardata[out + 3] = cardata[3];
            }

            return new String(chardata, 0, len);
        }
        public IntArrayDecoder(String head, String tail) {
            super(
                    head,
                    decodeInts(new int[] {}, 4).intern(),
                    tail,
                    decodeInts(new int[] {}, 8).intern());
        }
    }

    public static final class PrefixedDecoder extends CompositeKey {
        private static char[] data = new char[] {};
        private static long xorKey = -33923328614382731L;
        /**
         * Reads length chars of the shared data array starting at offset and XORs char k with k *
         * xorKey and with key; the constructor takes the separator from offsets 0 to 3 and the
         * suffix from 4 to 11, so the two never overlap.
         */
        private static String decodeChars(int offset, char key, int length) {
            char[] ret = new char[length];
            for (int kIdx = 0; kIdx < length; kIdx++) {
                ret[kIdx] = (char) (data[offset + kIdx] ^ kIdx * xorKey ^ key);
            }

            return new String(ret);
        }
        public PrefixedDecoder(String head, String tail) {
            super(
                    head,
                    decodeChars(0, '\0', 4).intern(),
                    tail,
                    decodeChars(4, '\0', 8).intern());
        }
    }
}
