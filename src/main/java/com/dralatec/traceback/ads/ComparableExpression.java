package com.dralatec.traceback.ads;

import java.math.BigDecimal;

/**
 * @name ComparableExpression
 *       <p/>
 *       A binary expression comparing the values of its members, numerically where both
 *       can be parsed as numbers.
 *       </p>
 * 
 * @see OrderedComparisonExpression
 */
public abstract class ComparableExpression extends BinaryExpression2 {

	/**
	 * The method that will only be invoked if the values of the members cannot both be
	 * compared as numbers.
	 * 
	 * @param obj1
	 *            The left value.
	 * @param obj2
	 *            The right value.
	 * @return The result of the comparison operation.
	 */
	abstract boolean testObjects(Object obj1, Object obj2);

	/**
	 * Tests the given comparison result based on a logic that is different according to
	 * conditional expressions.
	 * 
	 * @param cmp
	 *            The result of a numeric comparison between the two values.
	 * @return The falsity or truth of the comparison operation.
	 */
	abstract boolean testOrder(int cmp);

	/**
	 * Tries to parse both members of this expression as numbers and compare them. If
	 * parsing failed, then it proceeds to {@link #testObjects(Object, Object)}.
	 * 
	 * @param content
	 *            The scope in which the members are resolved.
	 * @param scope
	 *            The manager responsible for this expression's execution.
	 * @return a {@code true} or {@code false} result of this comparison.
	 */

	@Override
	public final Value resolveWith(Scope2 content, AdHandlerManager scope) {
		Object l = getLeft().resolve(content, scope).getValue();
		Object r = getRight().resolve(content, scope).getValue();

		try {
			return new Value(testOrder(new BigDecimal(l.toString()).compareTo(new BigDecimal(r.toString()))));
		} catch(Exception ex){
			return new Value(testObjects(l, r));
		}
	}

	public ComparableExpression(ChainedResolver l, ChainedResolver r, Ticket __ctor_ticket) {
        super(l, r, __ctor_ticket);
	}

}
