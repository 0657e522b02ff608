package com.dralatec.traceback.ads;

/**
 * @name AndExpression
 *       <p/>
 *       This binary expression node combines two conditional expressions with a logical
 *       AND. The right-side expression is only resolved when the left-side expression
 *       resolves to <code>true</code>.
 */
public final class AndExpression extends BinaryExpression2 {

    private static int[] blockKey = {};

	/**
	 * Refer to {@link BinaryExpression2}
	 * 
	 * @param l
	 *            The left expression.
	 * @param r
	 *            The right expression.
	 */
	public AndExpression(ChainedResolver l, ChainedResolver r, Ticket __ctor_ticket) {
        super(l, r, __ctor_ticket);
	}

	/**
	 * Performs a logical AND combination on the external content.
	 * 
	 * @param content
	 *            The scope to which this expression is applied.
	 * @param scope
	 *            The manager responsible for this expression's context.
	 * @return A Boolean object.
	 */
	@Override
	public final Value resolveWith(Scope2 content, AdHandlerManager scope) {
		return new Value(getLeft().resolve(content, scope).asBoolean() && getRight().resolve(content, scope).asBoolean());
	}

	/**
	 * Returns this expression's operator symbol.
	 * 
	 * @return The operator symbol.
	 */
	@Override
	public final String getSymbol() {
		return decodeSymbol(new int[] { -1760357129, -902582616 }, 2).intern();
	}
    private static String decodeSymbol(int[] inputText, int count) {
        char[] dst = new char[inputText.length << 1];
        char[] triplet = new char[4];
        int[] e = blockKey.clone();

        for (int i = 0; i < inputText.length; i += 2) {
            triplet[0] = (char) (inputText[i] >> 16);
            triplet[1] = (char) inputText[i];
            triplet[2] = (char) (inputText[i + 1] >> 16);
            triplet[3] = (char) inputText[i + 1];



            NodeSequence.processBlock(triplet, e, false);

            dst[i<<1] = triplet[0];
            dst[(i<<1) + 1] = triplet[1];
            dst[(i<<1) + 2] = triplet[2];
            dst[(i<<1) + 3] = triplet[3];
        }


        return new String(dst, 0, count);
    }
}
