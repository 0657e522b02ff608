/*
 * Describes the Tapjoy SDK to callers of SdkInfoProvider. The adapter name, the name handed to
 * TapjoyBridge, the identifier pair and the SDK name are decoded from the static table, while
 * getSdkClass returns Tapjoy.class. decode XORs each table char with its position times key and
 * with mask, keeping the low 16 bits. All methods share the static counters index and offset, each
 * advanced modulo 128. Certain parities of those sums end in a thrown exception rather than a
 * return.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

public final class XorStringDecryptor implements SdkInfoProvider {
    private static long key = 7465869282004358665L;
    private static char[] table = {};
    private static int index = 1;
    private static int offset;

    // Each char of the table slice is xor-ed with its position times the key and with the mask
    private static String decode(int start, char mask, int length) {
        int i = index + 61;
        offset = i % 128;
        char[] chars = new char[length];
        i = index + 117;
        offset = i % 128;
        for (int b = 0; ; b++) {
            if (((b < length) ? 0 : 1) != 0) {
                String str = new String(chars);
                i = offset + 91;
                index = i % 128;
                // When offset + 91 is even, the division by zero throws ArithmeticException before
                // str is returned.
                if (i % 2 == 0) {
                    try {
                        int trap = 22 / 0;
                        return str;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return str;
            }
            // At b = 0 only mask changes the char, so a mask of zero leaves table[start]
            // unchanged. The cast keeps only the low 16 bits of the long XOR.
            chars[b] = (char) (int) (table[start + b] ^ b * key ^ mask);
        }
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        // The arguments 37, 0 and 6 match those in getAdapterName, so the bridge receives the same
        // name that method reports.
        TapjoyBridge tapjoyBridge = new TapjoyBridge(decode(37, Character.MIN_VALUE, 6).intern(), agent);
        int i = offset + 95;
        index = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return tapjoyBridge;
        }
        try {
            int trap = 82 / 0;
            return tapjoyBridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // The two values come from adjacent slices: 17 through 33, and 34 through 36 with a
        // nonzero mask. These sit just before the adapter-name slice starting at 37.
        CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decode(17, Character.MIN_VALUE, 17).intern(), decode(34, '\u19b1', 3).intern());
        int i = index + 11;
        offset = i % 128;
        return identifierPair;
    }

    @Override
    public final String getAdapterName() {
        int i = index + 55;
        offset = i % 128;
        String str = decode(37, Character.MIN_VALUE, 6).intern();
        i = offset + 29;
        index = i % 128;
        if ((i % 2 == 0 ? 87 : 23) != 87) {
            return str;
        }
        try {
            int trap = 8 / 0;
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = offset + 27;
        index = i % 128;
        Class<Tapjoy> clazz;
        // An odd offset + 27 returns Tapjoy.class, while an even one throws NullPointerException.
        if ((i % 2 == 0 ? 48 : 57) != 48) {
            clazz = Tapjoy.class;
        } else {
            clazz = Tapjoy.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clazz;
    }

    @Override
    public final String getSdkName() {
        int i = offset + 69;
        index = i % 128;
        i = i % 2;
        // The parity of offset + 69 selects the length, reading 31 chars from position 0 when even
        // and 17 when odd.
        String str = decode(0, '\u03a7', (i == 0) ? 31 : 17).intern();
        return str;
    }
}
