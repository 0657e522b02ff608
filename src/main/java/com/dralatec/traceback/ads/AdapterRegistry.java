/*
 * Groups three SdkInfoProvider implementations, each describing one ad SDK through a display name,
 * the SDK's entry class, an identifier pair, an adapter built around an IAgent, and an adapter
 * name. Every string these providers return is rebuilt by a private static decoder in its nested
 * class from encoded arguments and static tables, then interned. Each method also advances the
 * nested class's static flowIndex and flowToggle counters modulo 128, and the parity of the new
 * value chooses between two branches; these counters are shared by every call and are not
 * synchronized. UnityAdsNetwork returns null for the identifier pair, adapter and adapter name,
 * while the other two build a CompositeKey.IdentifierPair and a UnityAdsBridge adapter from
 * decoded strings.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
import com.unity3d.services.UnityServices;

/**
 * Holds no members of its own; it only namespaces the nested provider classes.
 */
public final class AdapterRegistry {
    /**
     * Supplies a decoded SDK name and the UnityAds class; getIdPair, createAdapter and
     * getAdapterName return null whenever they return.
     */
    public final static class UnityAdsNetwork implements SdkInfoProvider {
        // Control-flow counters; their parity picks the branch taken.
        private static int flowIndex = 1;
        /**
         * Subtracted from every table entry that decode reads, giving the final char value.
         */
        private static int charShift = 136;
        private static int flowToggle;
        /**
         * Lookup table indexed by each input code adjusted by decode's offset.
         */
        private static char[] charTable = {};
        /**
         * Initialised true and never reassigned here, so decode skips its int-array path.
         */
        private static boolean useChars = true;
        /**
         * Initialised true and never reassigned in this class, so decode takes its byte path and
         * returns from it.
         */
        private static boolean useBytes = true;

        @Override
        public final String getSdkName() {
            // The parity of step picks the offset: odd gives 46 and even gives 127. On a first
            // call flowIndex is 1, so step is 120, flowToggle becomes 120 and the offset is 127.
            int step = flowIndex + 119;
            flowToggle = step % 128;
            return decode(null, (step % 2 != 0 ? 10 : 30) != 10 ? 127 : 46, null,
                    "")
                    .intern();
        }

        @Override
        public final Class getSdkClass() {
            // Both branches end with UnityAds.class; an odd step takes the plain else branch.
            int step = flowToggle + 41;
            flowIndex = step % 128;
            Class<UnityAds> sdkClass;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                sdkClass = UnityAds.class;
                try {
                    ((UnityAdsNetwork) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = UnityAds.class;
            }
            // This second update replaces the flowIndex written above, leaving (flowToggle + 13) %
            // 128.
            int next = flowToggle + 13;
            flowIndex = next % 128;
            int parity = next % 2;
            return sdkClass;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            // flowToggle is written twice; the surviving value is (flowIndex + 91) % 128.
            int step = flowIndex + 121;
            flowToggle = step % 128;
            int parity = step % 2;
            int next = flowIndex + 91;
            flowToggle = next % 128;
            if ((next % 2 != 0 ? 71 : 30) != 30) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        @Override
        public final BaseAdAdapter createAdapter(IAgent agent) {
            // Only the counter moves here; the method yields null.
            int step = flowToggle + 63;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int quotient = 78 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return null;
        }

        @Override
        public final String getAdapterName() {
            // flowToggle ends as (flowIndex + 57) % 128, since the second write overwrites the
            // first.
            int step = flowIndex + 65;
            flowToggle = step % 128;
            int parity = step % 2;
            int next = flowIndex + 57;
            flowToggle = next % 128;
            int nextParity = next % 2;
            return null;
        }

        // Reads the input back to front and maps each code through the char table.
        private static String decode(String chars, int offset, int[] codes, String encoded) {
            // Any throwable, including the checked UnsupportedEncodingException from getBytes,
            // leaves through sneakyThrow, so decode declares no checked exceptions.
            try {
                Object bytesOrNull = encoded;
                Object charsOrNull = chars;
                int step = flowIndex + 51;
                flowToggle = step % 128;
                // Leaving this block early keeps bytesOrNull as null when encoded is null;
                // otherwise it becomes the encoded bytes.
                toBytes: {
                    if ((step % 2 != 0 ? 2 : 98) != 2) {
                        if (encoded == null) {
                            break toBytes;
                        }
                    } else {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (encoded == null) {
                            break toBytes;
                        }
                    }
                    int next = flowIndex + 39;
                    flowToggle = next % 128;
                    if ((next % 2 != 0 ? 2 : 48) != 2) {
                        bytesOrNull = encoded.getBytes("");
                    } else {
                        bytesOrNull = encoded.getBytes("");
                        try {
                            ((UnityAdsNetwork) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                byte[] bytes = (byte[]) bytesOrNull;
                int index = 0;
                // chars becomes a char array when non-null; otherwise the original null reference
                // is kept.
                char[] charArray = (char[]) ((chars != null ? 1 : 0) != 0 ? chars.toCharArray() : charsOrNull);
                char[] table = charTable;
                int shift = charShift;
                if (useBytes) {
                    int length = bytes.length;
                    char[] result = new char[length];
                    for (; index < length; index++) {
                        int loopStep = flowIndex + 11;
                        flowToggle = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // Output is reversed: result[i] comes from bytes[length - 1 - i], so for
                        // three bytes result[0] uses bytes[2]. The signed byte plus offset indexes
                        // the table, and shift is subtracted from the entry.
                        result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                    }
                    return new String(result);
                }
                // With useChars true this compares 57 with 57, so the int-array path is skipped
                // and the char path below runs.
                if ((useChars ? 57 : 92) != 57) {
                    int length = codes.length;
                    char[] result = new char[length];
                    for (int j = 0; (j < length ? 0 : 1) != 1; j++) {
                        // Same reversed mapping as the byte path, except that offset is subtracted
                        // from each code.
                        result[j] = (char) (table[codes[length - 1 - j] - offset] - shift);
                    }
                    return new String(result);
                }
                int length = charArray.length;
                char[] result = new char[length];
                for (int j = 0; (j < length ? 1 : 0) == 1; j++) {
                    result[j] = (char) (table[charArray[length - 1 - j] - offset] - shift);
                }
                String decoded = new String(result);
                // Only this path updates flowIndex before returning.
                int last = flowToggle + 51;
                flowIndex = last % 128;
                int lastParity = last % 2;
                return decoded;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased and does no runtime check, so the original throwable is
            // rethrown unchanged.
            throw (T) thrown;
        }

        /**
         * Returns Object's hashCode, skipping any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Every string here, including both identifier parts and the adapter's name, comes from
     * decode; the entry class is UnityServices.
     */
    public final static class UnityServicesNetwork implements SdkInfoProvider {
        // Control-flow counters; their parity picks the branch taken.
        private static int flowIndex = 1;
        private static int flowToggle;
        /**
         * Never assigned here, so it stays null; decode reads it only when byteTable is null.
         */
        private static short[] shortTable;
        /**
         * Empty but non-null, so decode chooses byte entries over shortTable.
         */
        private static byte[] byteTable = {};
        /**
         * Added to decode's base argument to form the first char.
         */
        private static int charBase = -819460149;
        /**
         * Added to lengthDelta to get the output length, and to any table entry that supplies the
         * length.
         */
        private static int lengthOffset = 89;
        /**
         * Added to the start argument to turn it into a table index.
         */
        private static int tableOffset = -1257638944;

        @Override
        public final String getSdkName() {
            // Both parity branches of the second step return the same interned name.
            int step = flowIndex + 57;
            flowToggle = step % 128;
            int parity = step % 2;
            String name = decode(819460248, -55, (short) 40, 1257638944, (byte) 0).intern();
            int next = flowToggle + 73;
            flowIndex = next % 128;
            if ((next % 2 == 0 ? 71 : 81) != 71) {
                return name;
            }
            try {
                int length = ((Object[]) null).length;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getSdkClass() {
            int step = flowToggle + 87;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 20 : 96) != 96) {
                try {
                    ((UnityServicesNetwork) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return UnityServices.class;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            // The first decoded string becomes the pair's first identifier and the second its
            // other identifier.
            CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode(819460248, -67, (short) -127, 1257638977, (byte) 0).intern(),
                    decode(819460198, -86, (short) -99, 1257638998, (byte) 0).intern());
            int step = flowToggle + 109;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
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
        public final BaseAdAdapter createAdapter(IAgent agent) {
            // Builds a new WebViewBridge on each call from a decoded name and the caller's agent.
            UnityAdsBridge.WebViewBridge webViewBridge = new UnityAdsBridge.WebViewBridge(decode(819460266, -78, (short) 26, 1257639000, (byte) 0).intern(), agent);
            int step = flowIndex + 37;
            flowToggle = step % 128;
            int parity = step % 2;
            return webViewBridge;
        }

        @Override
        public final String getAdapterName() {
            int step = flowToggle + 49;
            flowIndex = step % 128;
            int parity = step % 2;
            int mask = 0;
            int lengthDelta;
            int shift;
            // An odd parity passes lengthDelta -81, shift -24 and mask 0, and an even one passes
            // 66, 120 and mask 1. For example, flowToggle 0 gives step 49, which is odd.
            if ((parity == 0 ? 57 : 0) != 57) {
                lengthDelta = -81;
                shift = -24;
            } else {
                lengthDelta = 66;
                shift = 120;
                mask = 1;
            }
            String name = decode(819460266, lengthDelta, (short) shift, 1257639010, (byte) mask).intern();
            int next = flowToggle + 91;
            flowIndex = next % 128;
            int nextParity = next % 2;
            return name;
        }

        // Builds each char from the previous one plus a table delta, XORed with the mask.
        private static String decode(int base, int lengthDelta, short shift, int start, byte mask) {
            StringBuilder builder = new StringBuilder();
            // A computed length of -1 is a sentinel, for example lengthDelta -90 with lengthOffset
            // 89, meaning the length is read from a table instead.
            int length = lengthDelta + lengthOffset;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // byteTable is used when non-null and shortTable otherwise; the entry at tableOffset +
            // start plus lengthOffset becomes the length.
            lookup: {
                if (fromTable != 0) {
                    int step = flowIndex + 57;
                    flowToggle = step % 128;
                    if (step % 2 != 0) {
                        byte[] table = byteTable;
                        int marker;
                        try {
                            int quotient = 55 / 0;
                            marker = table != null ? 87 : 29;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (marker == 29) {
                            length = (short) (shortTable[tableOffset + start] + lengthOffset);
                            break lookup;
                        }
                    } else if ((byteTable != null ? 99 : 97) != 99) {
                        length = (short) (shortTable[tableOffset + start] + lengthOffset);
                        break lookup;
                    }
                    // The cast to byte wraps the sum into -128..127, so a large entry can produce
                    // a non-positive length.
                    length = (byte) (byteTable[tableOffset + start] + lengthOffset);
                    int next = flowIndex + 53;
                    flowToggle = next % 128;
                    int parity = next % 2;
                }
            }
            // Zero or a negative length skips the loop and yields an empty string.
            if ((length > 0 ? 0 : 1) != 1) {
                int step = flowIndex + 71;
                flowToggle = step % 128;
                int parity = step % 2;
                // Deltas are read backwards from this index, which shifts up by one when the
                // length came from a table.
                int position = start + length - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
                // The first char is not taken from the table; the loop then adds length - 1 more.
                char current = (char) (base + charBase);
                builder.append(current);
                for (int k = 1; (k < length ? 88 : 30) != 30; k++) {
                    int loopStep = flowIndex + 121;
                    flowToggle = loopStep % 128;
                    byte[] table;
                    int nextPosition;
                    short delta;
                    short[] shorts;
                    // Both parity branches make the same choice: byteTable entries if it is
                    // non-null, otherwise shortTable.
                    if ((loopStep % 2 != 0 ? 1 : 0) != 0) {
                        byte[] bytes = byteTable;
                        try {
                            ((UnityServicesNetwork) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (bytes == null) {
                            shorts = shortTable;
                            nextPosition = position - 1;
                            delta = (short) (shorts[position] + shift);
                        } else {
                            table = byteTable;
                            nextPosition = position - 1;
                            // The byte cast wraps the entry plus shift to -128..127 before it
                            // becomes a short delta.
                            delta = (byte) (table[position] + shift);
                        }
                    } else if (byteTable == null) {
                        shorts = shortTable;
                        nextPosition = position - 1;
                        delta = (short) (shorts[position] + shift);
                    } else {
                        table = byteTable;
                        nextPosition = position - 1;
                        delta = (byte) (table[position] + shift);
                    }
                    // Each char is the previous one plus delta XOR mask, wrapping modulo 65536.
                    // With current 65, delta 2 and mask 1, it adds 3 and appends 68.
                    current += delta ^ mask;
                    position = nextPosition;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Names AdUnitActivity as the SDK class and builds an AdsApiBridge adapter; every string is
     * produced by decodeString.
     */
    public final static class AdUnitNetwork implements SdkInfoProvider {
        // Control-flow counters; their parity picks the branch taken.
        private static int flowToggle;
        private static int flowIndex = 1;
        /**
         * Combined with each char in decodeString; the final char cast keeps only its low 16 bits.
         */
        private static long xorKey = 2423898287295602853L;

        @Override
        public final String getSdkName() {
            // Both parity branches decode the same argument; they differ only in what follows.
            int step = flowIndex + 21;
            flowToggle = step % 128;
            String name;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                name = decodeString("")
                        .intern();
            } else {
                name = decodeString("")
                        .intern();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int step = flowToggle + 1;
            flowIndex = step % 128;
            Class<AdUnitActivity> sdkClass;
            // An even step takes the first branch; both branches assign AdUnitActivity.class.
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                sdkClass = AdUnitActivity.class;
                try {
                    int quotient = 50 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = AdUnitActivity.class;
            }
            return sdkClass;
        }

        @Override
        public final CompositeKey.IdentifierPair getIdPair() {
            // The two identifiers are decoded separately, left argument first.
            CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decodeString("")
                    .intern(), decodeString("").intern());
            int step = flowToggle + 29;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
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
        public final BaseAdAdapter createAdapter(IAgent agent) {
            // Each call creates a new AdsApiBridge tied to the given agent.
            UnityAdsBridge.AdsApiBridge adsApiBridge = new UnityAdsBridge.AdsApiBridge(decodeString("").intern(),
                    agent);
            int step = flowToggle + 119;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 35 : 36) != 36) {
                try {
                    int quotient = 34 / 0;
                    return adsApiBridge;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return adsApiBridge;
        }

        @Override
        public final String getAdapterName() {
            int step = flowIndex + 31;
            flowToggle = step % 128;
            String name;
            // An odd step takes the first branch; both branches decode the same argument.
            if ((step % 2 != 0 ? 86 : 64) != 64) {
                name = decodeString("").intern();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = decodeString("").intern();
            }
            return name;
        }

        // The first char seeds an XOR mask applied to the remaining chars.
        private static String decodeString(String encoded) {
            Object source = encoded;
            int step = flowToggle + 43;
            flowIndex = step % 128;
            // Either branch turns a non-null input into a char array; a null input leaves source
            // null for the cast below.
            if ((step % 2 == 0 ? 93 : 70) != 93) {
                if ((encoded != null ? 19 : 73) == 19) {
                    source = encoded.toCharArray();
                }
            } else {
                int marker;
                try {
                    int quotient = 82 / 0;
                    marker = encoded != null ? 44 : 23;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 23) {
                    source = encoded.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            // The first char only seeds the mask and is dropped, so the output is one char shorter
            // than the input.
            char first = chars[0];
            char[] result = new char[chars.length - 1];
            for (int index = 1; index < chars.length; index++) {
                int loopStep = flowIndex + 125;
                flowToggle = loopStep % 128;
                int parity = loopStep % 2;
                // Multiplication binds tighter than XOR, so each char is XORed with index * first
                // and then xorKey. With first 2, the char at index 3 is XORed with 6 before the
                // key.
                result[index - 1] = (char) (int) (chars[index] ^ index * first ^ xorKey);
            }
            return new String(result);
        }
    }
}
