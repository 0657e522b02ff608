/*
 * Represents a literal string value. The constructor runs the text through StringPool.intern
 * before handing it and the ticket to ValueExpression. toString encloses the parent's rendering
 * between two copies of one decoded fragment. decodeMixed builds that fragment by mixing two key
 * arrays with CharMixer and XORing them with the characters of its fourth string argument.
 */
package com.dralatec.traceback.ads;

/**
 * A literal string.
 */
public final class StringLiteral extends ValueExpression<String>
{
    
    public StringLiteral(String value, Ticket ticket)
    {
        // Pooling happens before the superclass stores the value, so the node holds whatever
        // StringPool.intern returns.
        super(StringPool.intern(value), ticket);
    }

    @Override
    public final String toString() {
        // Both decodeMixed calls take identical arguments, so the parent's text ends up enclosed
        // between two equal fragments.
        String v = new StringBuilder()
                .append(decodeMixed("\0\0\0\0", "\u46c9\u13d1\uaab4\u8a57", '\u57aa', "\udb95", -1273769658).intern())
                .append(super.toString())
                .append(decodeMixed("\0\0\0\0", "\u46c9\u13d1\uaab4\u8a57", '\u57aa', "\udb95", -1273769658).intern())
                .toString();
        int step = offset + 107;
        counter = step % 128;
        if (step % 2 != 0) {
            return v;
        } else {
            int h = ((StringLiteral) null).hashCode();
            return v;
        }
    }

    // counters whose parity selects code paths
    private static int counter = 1;
    private static int offset = 0;
    private static long mask = 0;
    /**
     * XORed into every output character on the main path; only its low 16 bits matter after the
     * char cast.
     */
    private static int salt = -1395708119;
    private static char pivot = 0;

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeMixed(String s, String s1, char c0, String s2, int salt0) {
        char[] v = null;
        int step = offset + 69;
        counter = step % 128;
        if (step % 2 == 0) {
            int h = ((StringLiteral) null).hashCode();
            if (s2 != null) {
                v = s2.toCharArray();
            }
        } else if (s2 != null) {
            v = s2.toCharArray();
        }
        char[] v1 = null;
        if (s1 != null) {
            step = offset + 103;
            counter = step % 128;
            v1 = s1.toCharArray();
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        char[] v2 = null;
        if (s != null) {
            step = counter + 119;
            offset = step % 128;
            v2 = s.toCharArray();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        // The key arrays are cloned before being changed: the first character of one is XORed with
        // c0, and the third character of the other is raised by salt0, cut to a char.
        char[] v3 = v1.clone();
        char[] v4 = v2.clone();
        v3[0] = (char) (c0 ^ v3[0]);
        v4[2] += (char) salt0;
        // The output has one character per character of s2. Each key string must hold at least
        // four characters, because index 2 and (pos + 3) % 4 are read.
        int count = v.length;
        char[] result = new char[count];
        int pos = 0;
        while (pos < count) {
            step = counter + 9;
            offset = step % 128;
            if (step % 2 != 0) {
                CharMixer.mix(v3, v4, pos);
                result[pos] = (char) (int) (((v[pos] & v3[pos - 4 - 5]) - mask & salt) / pivot);
                pos += 15;
                continue;
            }
            CharMixer.mix(v3, v4, pos);
            // CharMixer.mix first updates the keys for this position. The input character is then
            // XORed with the key cell at (pos + 3) % 4 and with mask, salt and pivot. The long
            // mask makes the expression a long, and the char cast keeps its low 16 bits.
            result[pos] = (char) (int) (v[pos] ^ v3[(pos + 3) % 4] ^ mask ^ salt ^ pivot);
            pos++;
        }
        return new String(result);
    }
}
