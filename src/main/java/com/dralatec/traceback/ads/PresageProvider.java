/*
 * Implements SdkInfoProvider with Presage as the marker class and PresageAdapter as the adapter.
 * Every string comes from decodeWithKey, which starts from one char and adds a masked table delta
 * for each further char. Its arguments are paired with static fields: first plus keyA gives the
 * start char, tableIndex plus keyB gives the table position, and lengthDelta plus offset gives the
 * length. A length of -1 means the real length is read from the table. index and counter are
 * parity counters starting at 1 and 0.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

public final class PresageProvider implements SdkInfoProvider
{
    private static int index;
    private static int keyA;
    private static int keyB;
    private static int counter;
    private static byte[] byteTable;
    private static int offset;
    /**
     * shortTable is read only when byteTable is null. The static block sets byteTable and leaves
     * shortTable null.
     */
    private static short[] shortTable;

    static
    {
        PresageProvider.index = 1;
        PresageProvider.byteTable = new byte[] {};
        PresageProvider.keyA = 1305855504;
        PresageProvider.keyB = 375046785;
        PresageProvider.offset = 72;
    }

    @Override
    public final String getSdkName() {
        final int counter = PresageProvider.counter + 19;
        PresageProvider.index = counter % 128;
        final String decodeWithKey = decodeWithKey(-1305855399, -73, (short)10, -375046785, (byte)(-27)).intern();
        // The parity check comes after decoding, so an odd sum throws NullPointerException with
        // the string already built.
        final int index = PresageProvider.index + 101;
        PresageProvider.counter = index % 128;
        if (index % 2 != 0) {
            ((PresageProvider) null).hashCode();
        }
        return decodeWithKey;
    }

    @Override
    public final Class getSdkClass() {
        final int counter = PresageProvider.counter + 121;
        PresageProvider.index = counter % 128;
        if (counter % 2 == 0) {
            ((PresageProvider) null).hashCode();
        }
        return Presage.class;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        // Both strings are decoded before the parity check, so an odd sum discards them and throws
        // NullPointerException.
        final CompositeKey.IdentifierPair identifierPair = new CompositeKey.IdentifierPair(decodeWithKey(-1305855405, -73, (short)43, -375046767, (byte)26).intern(), decodeWithKey(-1305855455, -73, (short)(-16), -375046751, (byte)69).intern());
        final int index = PresageProvider.index + 109;
        PresageProvider.counter = index % 128;
        if (index % 2 != 0) {
            throw new NullPointerException();
        }
        return identifierPair;
    }

    @Override
    public final BaseAdAdapter createAdapter(final IAgent agent) {
        // These are the same arguments as the odd branch of getAdapterName. The result can still
        // differ, because decodeWithKey's start position depends on counter parity at call time.
        final PresageAdapter adapter = new PresageAdapter(decodeWithKey(-1305855393, -73, (short)100, -375046748, (byte)87).intern(), agent);
        final int counter = PresageProvider.counter + 93;
        PresageProvider.index = counter % 128;
        return adapter;
    }

    @Override
    public final String getAdapterName() {
        final int counter = PresageProvider.counter + 39;
        PresageProvider.index = counter % 128;
        int lengthDelta;
        int step;
        int mask;
        // Parity picks one of two argument sets. With lengthDelta -73 the length is -73 + 72 = -1,
        // so it comes from the table; with 94 it is 166.
        if (counter % 2 != 0) {
            lengthDelta = -73;
            step = 100;
            mask = 87;
        }
        else {
            lengthDelta = 94;
            step = 17;
            mask = 71;
        }
        return decodeWithKey(-1305855393, lengthDelta, (short)step, -375046748, (byte)mask).intern();
    }

    // Rebuilds a string char by char, each char derived from the previous one and a table entry.
    private static String decodeWithKey(final int first, final int lengthDelta, final short step, final int tableIndex, final byte mask) {
        final StringBuilder sb = new StringBuilder();
        // Only a sum of exactly -1 switches to a table lookup; any other sum is used as the length
        // as it stands.
        int length = lengthDelta + PresageProvider.offset;
        int fromTable;
        if (length == -1) {
            fromTable = 1;
        }
        else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            final byte[] bytes = PresageProvider.byteTable;
            if (bytes != null) {
                // The table entry plus offset is narrowed to byte, or to short for shortTable, so
                // the length can wrap to zero or less.
                length = (byte)(bytes[PresageProvider.keyB + tableIndex] + PresageProvider.offset);
            }
            else {
                length = (short)(PresageProvider.shortTable[PresageProvider.keyB + tableIndex] + PresageProvider.offset);
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            final int roll = PresageProvider.counter + 53;
            PresageProvider.index = roll % 128;
            int position;
            // Roll parity sets where the walk starts. For tableIndex + keyB = 0 and length 10, an
            // even roll starts at 14 and an odd one at 8, each one higher when the length came
            // from the table.
            if (roll % 2 == 0) {
                position = tableIndex + length + 4 + PresageProvider.keyB + ((fromTable != 0) ? 1 : 0);
            }
            else {
                position = tableIndex + length - 2 + PresageProvider.keyB + ((fromTable != 0) ? 1 : 0);
            }
            // The first char is first + keyA narrowed to 16 bits, and it needs no table entry.
            char c = (char)(first + PresageProvider.keyA);
            sb.append(c);
            final int roll2 = PresageProvider.index + 61;
            PresageProvider.counter = roll2 % 128;
            for (int i = 1; i < length; i++) {
                final int roll3 = PresageProvider.counter + 101;
                PresageProvider.index = roll3 % 128;
                // An even roll3 throws NullPointerException partway through, and the partly filled
                // builder is lost.
                if (roll3 % 2 == 0) {
                    ((PresageProvider) null).hashCode();
                }
                short delta;
                if (PresageProvider.byteTable == null) {
                    delta = (short)(PresageProvider.shortTable[position] + step);
                }
                else {
                    delta = (byte)(PresageProvider.byteTable[position] + step);
                }
                // The walk moves backward one entry per char, so a string of length n reads
                // entries from position down to position - n + 2.
                position--;
                // The compound assignment narrows back to char, so sums wrap modulo 65536. A delta
                // of 5 with mask 3 adds 6 to the previous char.
                c += delta ^ mask;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
