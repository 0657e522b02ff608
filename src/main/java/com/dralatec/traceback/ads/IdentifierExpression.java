package com.dralatec.traceback.ads;

/**
 * @name IdentifierExpression
 *       <p/>
 *       An expression holding the text of an identifier. When resolving an instance of
 *       this class, the value of that identifier in the given scope will be returned.
 *       </p>
 */
public final class IdentifierExpression extends ChainedResolver {

    private static long decodeLongMask;
    private static int decodeIntMask;
    private static char decodeCharMask = '\uac43';

	private String text;

	/**
	 * Creates an identifier for the given string.
	 * 
	 * @param id
	 *            The string which this object will represent.
	 */
	public IdentifierExpression(String id, Ticket __ctor_ticket) {
        super(__ctor_ticket);
        text = StringPool.intern(id);
	}

	/**
	 * Returns the text held by this identifier.
	 * 
	 * @return The text of this expression.
	 */
	public final String getText() {
		return text;
	}

	/**
	 * Extracts the value of this identifier inside the given content.
	 * 
	 * @param content
	 *            The content holding the identifier.
	 * @return The value of the identifier within the specified content.
	 */
	@Override
	public final Value resolveWith(Scope2 content, AdHandlerManager scope) {
		try {
			return new Value(content.lookup(text));
		} catch (Exception ex) {
			Logger.logError(scope.getLogTag(), decodeString("\0\0\0\0", "", '\u0917', "", 0).intern() + this + describe(), ex);
			return new Value(null);
		}
	}

	/**
	 * Tests this identifier and the given object for an equivalence of texts held by this
	 * object and the {@code obj} object.
	 * 
	 * @param obj
	 *            The object to compare this identifier to.
	 * @return {@code true} if the specified object is equal to this expression;
	 *         {@code false} otherwise.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if ((obj == null) || (getClass() != obj.getClass())) return false;
		IdentifierExpression other = (IdentifierExpression) obj;
		return text.equals(other.text);
	}

	/**
	 * Returns a hash code value for this object.
	 * 
	 * @return a hash code value for this object.
	 */
	@Override
	public final int hashCode() {
		int hash = 0;
		hash = (text != null ? text.hashCode() : 0);
		return hash;
	}

	@Override
	public final String toString() {
		return text;
	}

    // Decodes n3 using a keystream mixed from plain and cipher.
    private static String decodeString(String plain, String cipher, char n2,
                                          String n3, int n4) {
        char[] t = n3 != null ? n3.toCharArray() : null;
        char[] me = cipher != null ? cipher.toCharArray() : null;
        char[] me2 = plain != null ? plain.toCharArray() : null;

        char[] mix = me.clone();
        char[] state = me2.clone();

        mix[0] = ((char) (n2 ^ mix[0]));
        state[2] += ((char) n4);

        char[] dst = new char[t.length];
        for (int i = 0; (i < t.length); i++) {
            CharMixer.mix(mix, state, i);
            dst[i] = ((char) (t[i] ^ mix[(i + 3) % 4] ^ decodeLongMask ^ decodeIntMask ^ decodeCharMask));
        }

        return new String(dst);

    }
}
