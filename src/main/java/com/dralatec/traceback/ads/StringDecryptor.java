/*
 * Describes an SDK whose entry class is CTService to callers of SdkInfoProvider: createAdapter,
 * getIdPair and getAdapterName return null, getSdkClass returns CTService.class, and getSdkName
 * builds its name through decode. decode rebuilds text from a slice of the static table in stages:
 * copy the slice, unfold it using per-char flags where each char depends on the previous output,
 * rotate it, optionally reverse it, then subtract a delta. decode and each public method first
 * advance the shared static counters index and offset modulo 128. Some parities of those sums lead
 * to a branch that throws instead of returning.
 */
package com.dralatec.traceback.ads;

import com.cloudtech.ads.core.CTService;
import com.dralatec.traceback.IAgent;

public final class StringDecryptor implements SdkInfoProvider {
    private static char[] table = {};
    private static int index = 1;
    private static int offset;

    // layout holds start, length, delta and rotation of the slice taken from the table
    private static String decode(String text, int[] layout, boolean reversed) {
        try {
            int i = index + 27;
            offset = i % 128;
            int parity = i % 2;
            if (parity != 0) {
                try {
                    int trap = 78 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Each ISO-8859-1 byte of text is the flag for the char at the same position, so text
            // must be at least as long as the slice when it is not null.
            byte[] flags = (text != null) ? text.getBytes("ISO-8859-1") : null;
            int j = layout[0], k = layout[1], m = layout[2], shift = layout[3];
            char[] chars = table;
            char[] buffer = new char[k];
            // A slice that runs past the end of table throws ArrayIndexOutOfBoundsException, which
            // leaves through sneakyThrow.
            System.arraycopy(chars, j, buffer, 0, k);
            chars = buffer;
            if (flags != null) {
                chars = new char[k];
                char c = Character.MIN_VALUE;
                // c holds the previously produced char, starting at zero, so each output char
                // depends on all earlier ones.
                for (int b = 0; ((b < k) ? 0 : 1) != 1; b++) {
                    if (flags[b] == 1) {
                        i = offset + 75;
                        index = i % 128;
                        i = i % 2;
                        if (i == 0) {
                            chars[b] = (char)((buffer[b] - 1 >> 1) / c);
                        } else {
                            // Example: buffer char 0x30 with a previous char of 0x10 gives 0x61 -
                            // 0x10 = 0x51.
                            chars[b] = (char)((buffer[b] << 1) + 1 - c);
                        }
                    } else {
                        // Example: buffer char 0x30 with a previous char of 0x10 gives 0x60 - 0x10
                        // = 0x50.
                        chars[b] = (char)((buffer[b] << 1) - c);
                    }
                    c = chars[b];
                }
            }
            buffer = chars;
            if (shift > 0) {
                buffer = new char[k];
                System.arraycopy(chars, 0, buffer, 0, k);
                // This is a left rotation by shift: with k = 5 and shift = 2, "abcde" becomes
                // "cdeab".
                int n = k - shift;
                System.arraycopy(buffer, 0, chars, n, shift);
                System.arraycopy(buffer, shift, chars, 0, n);
                buffer = chars;
            }
            // A reversed value of true yields 31, which differs from 70, so only then is the order
            // flipped.
            if ((reversed ? 31 : 70) != 70) {
                char[] reversedChars = new char[k];
                for (int b = 0; b < k; b++)
                    reversedChars[b] = buffer[k - b - 1];
                buffer = reversedChars;
            }
            if ((m > 0 ? 1 : 0) == 1)
                for (int b = 0; b < k; b++)
                    buffer[b] = (char)(buffer[b] - layout[2]);
            return new String(buffer);
        } catch (Throwable t) {
            // This lets checked exceptions such as UnsupportedEncodingException from getBytes
            // escape without a throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    public final BaseAdAdapter createAdapter(IAgent agent) {
        int i = index + 15;
        offset = i % 128;
        // When index + 15 is odd, the division by zero throws ArithmeticException. With index 1
        // the sum is 16, so the method returns null.
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        i = index + 63;
        offset = i % 128;
        return null;
    }

    @Override
    public final CompositeKey.IdentifierPair getIdPair() {
        int i = offset + 31;
        index = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    @Override
    public final String getAdapterName() {
        int i = index + 9;
        offset = i % 128;
        i = offset + 103;
        index = i % 128;
        return null;
    }

    @Override
    public final Class getSdkClass() {
        Class<CTService> clazz;
        int i = index + 73;
        offset = i % 128;
        // When index + 73 is odd, the null array access throws NullPointerException. With index 1
        // the sum is 74, so CTService.class is returned.
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            clazz = CTService.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            clazz = CTService.class;
        }
        return clazz;
    }

    @Override
    public final String getSdkName() {
        int i = offset + 39;
        index = i % 128;
        String str = decode("",
                new int[]{}, false).intern();
        i = index + 55;
        offset = i % 128;
        if ((i % 2 != 0 ? 48 : 57) != 57) {
            try {
                ((StringDecryptor) null).superHashCode();
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }
}
