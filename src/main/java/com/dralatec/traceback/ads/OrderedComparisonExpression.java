package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

/**
 * @name OrderedComparisonExpression
 *       <p/>
 *       Base class for ordered comparisons (e.g. {@code 2<=4} or {@code 3>=3}). Operands
 *       that cannot be compared as numbers cause a {@link RuntimeException}.
 *       </p>
 */
public abstract class OrderedComparisonExpression extends ComparableExpression {

    private static int decodeKey = 210;
    private static char[] decodeTable = {};
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

	// Non-numeric operands cannot be ordered.
	@Override
	final boolean testObjects(Object l, Object r) {
		throw new RuntimeException(decodeString(null, 127, null, "").intern() + l + decodeString(null, 127, null, "").intern() + r);
	}

	/**
	 * Refer to {@link ComparableExpression}
	 * 
	 * @param l
	 *            The left expression.
	 * @param r
	 *            The right expression.
	 */
	public OrderedComparisonExpression(ChainedResolver l, ChainedResolver r, Ticket __ctor_ticket) {
        super(l, r, __ctor_ticket);
    }
    private static String decodeString(String src, int magic, int[] e, String data) {
        byte[] text;
        try {
            text = data != null ? data.getBytes("") : null;
        } catch (UnsupportedEncodingException ex) {
            throw sneakyThrow(ex);
        }
        char[] inputText = (char[]) (src != null ? src.toCharArray() : null);
        int key = decodeKey;
        char[] table = decodeTable;


        if (decodeFromBytes) {
            char[] dst = new char[text.length];
            for (int i = 0; i < dst.length; i++) {
                dst[i] = (char) (table[text[dst.length - 1 - i] + magic] - key);
            }
            return new String(dst);
        } else if (decodeFromChars) {

            char[] dst = new char[inputText.length];
            for (int i = 0; (i < dst.length); i++) {
                dst[i] = (char) (table[inputText[dst.length - 1 - i] - magic] - key);
            }
            return new String(dst);
        } else {
            char[] dst = new char[e.length];
            for (int i = 0; (i < dst.length); i++) {
                dst[i] = (char) (table[e[dst.length - 1 - i] - magic] - key);
            }
            return new String(dst);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
