package com.dralatec.traceback.ads;

/**
 * A binary expression that computes a <code>Number</code> from the numeric values its
 * left and right members resolve into.
 */
public abstract class ArithmeticExpression extends BinaryExpression2 {

	/**
	 * Performs the numerical computation on the given <code>Number</code>s.
	 * 
	 * @param left
	 *            The left member of the operation.
	 * @param right
	 *            The right member of the operation.
	 * @return A <code>Number</code> object that is the result of the operation.
	 */
	public abstract Number compute(Number left, Number right);

	/**
	 * Refer to {@link BinaryExpression2}
	 * 
	 * @param l
	 *            The left expression.
	 * @param r
	 *            The right expression.
	 */
	public ArithmeticExpression(ChainedResolver l, ChainedResolver r, Ticket __ctor_ticket) {
        super(l, r, __ctor_ticket);
	}

	/**
	 * Computes and returns the result of evaluating this computable expression.
	 * 
	 * @param content
	 *            The content to which this expression is applied.
	 * @param scope
	 *            The scope which is responsible of controlling this expression's context.
	 * @return A value holding the <code>Number</code> that is the result of this computation.
	 */
	@Override
	public final Value resolveWith(Scope2 content, AdHandlerManager scope) {
		return new Value(compute(getLeft().resolve(content, scope).asNumber(), getRight().resolve(content, scope).asNumber()));
	}

}
