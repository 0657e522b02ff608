/*
 * Describes the AerServ SDK through SdkInfoProvider, using its UrlBuilder class as the SDK class.
 * It also supplies a name, an identifier pair, and an AerServBridge built for an IAgent. Every
 * string comes from a decode routine that starts from a single char and adds table deltas one by
 * one. The arguments to decode fix the length, the table position and the per-delta adjustments.
 * The getters step two static counters modulo 128, and getSdkName's choice of arguments depends on
 * their parity.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;

public final class AerServProvider implements SdkInfoProvider {

    @Override
    public String getSdkName() {
        // The parity of stepIndex+13 picks between two calls. They differ in the length argument
        // (2 or 3, giving 31 or 32 chars) and in the st added to each delta.
        int i = stepIndex + 13;
        offset = i % 128;
        int ii = i % 2;
        if (ii == 0) {
            return decode(160660508, 2, (short) 1, 970685616, (byte) 0).intern();
        } else {
            return decode(160660508, 3, (short) 0, 970685616, (byte) 0).intern();
        }
    }

    @Override
    public Class getSdkClass() {
        int i = stepIndex + 97;
        offset = i % 128;
        if (i % 2 == 0) {
            ((AerServProvider) null).superHashCode();
        }
        int i2 = offset + 125;
        stepIndex = i2 % 128;
        return UrlBuilder.class;
    }

    @Override
    public CompositeKey.IdentifierPair getIdPair() {
        CompositeKey.IdentifierPair pair = new CompositeKey.IdentifierPair(
                decode(160660508, -11, (short) 0, 970685647, (byte) 0).intern(),
                decode(160660458, -26, (short) 0, 970685664, (byte) 0).intern());
        int i = offset + 111;
        stepIndex = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return pair;
    }

    @Override
    public BaseAdAdapter createAdapter(IAgent iAgent) {
        // createAdapter and getAdapterName pass identical arguments to decode, so the bridge's
        // name matches getAdapterName.
        AerServBridge bridge = new AerServBridge(decode(160660506, -22, (short) 0, 970685666, (byte) 0).intern(),
                iAgent);
        int i = stepIndex + 87;
        offset = i % 128;
        return bridge;
    }

    @Override
    public String getAdapterName() {
        int i = offset + 115;
        stepIndex = i % 128;
        String out = decode(160660506, -22, (short) 0, 970685666, (byte) 0).intern();
        int i2 = offset + 57;
        stepIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int tmp = ((Object[]) null).length;
        }
        return out;
    }

    // State counters stepped by every method of this class.
    private static int offset = 1;
    private static int stepIndex = 0;

    private static byte[] byteTable = {};

    private static short[] shortTable;

    private static int keyA = -160660409;
    private static int shift = 29;
    private static int keyB = -970685616;

    // Decodes an encrypted string constant from the delta tables.
    private static String decode(int checksum, int oct, short st, int mix, byte bs) {
        StringBuilder builder = new StringBuilder();
        // The length is oct plus 29: oct -11 gives 18 chars and oct -22 gives 7. Only oct -30
        // makes index -1, and then the length is read from a table instead.
        int index = oct + shift;
        boolean fromTable = index == -1;

        if (fromTable) {
            if (byteTable == null) {
                index = (short) (shortTable[keyB + mix] + shift);
            } else {
                int i = stepIndex + 39;
                offset = i % 128;
                index = (byte) (byteTable[keyB + mix] + shift);
            }
        }

        if (index > 0) {
            // Table reading starts at mix+keyB+index-2 and walks downward. For mix 970685664 and
            // index 3, that start is 48+1 = 49.
            int i = mix + index - 2 + keyB;
            if (fromTable) {
                i = i + 1;
            } else {
                int i2 = stepIndex + 117;
                offset = i2 % 128;
            }
            // The first char comes from checksum plus keyA.
            char c = (char) (checksum + keyA);
            builder.append(c);
            for (int j = 1; j < index; j++) {
                if (byteTable != null) {
                    // Each later char is the previous one plus a table entry shifted by st and
                    // XORed with bs, so every char depends on all the ones before it.
                    c += (byte) (byteTable[i] + st) ^ bs;
                    i--;
                } else {
                    c += (short) (shortTable[i] + st) ^ bs;
                    i--;
                }

                builder.append(c);
            }
        }
        return builder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
