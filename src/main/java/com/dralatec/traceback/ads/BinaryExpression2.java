package com.dralatec.traceback.ads;

/**
 * @name BinaryExpression2
 *       <p/>
 *       A binary expression is an expression that has two members, which can be
 *       processed. This class emphasises the above-mentioned detail by holding them
 *       explicitly in left and right variables. It also provides functionality for dealing
 *       with them commonly.
 *       </p>
 * 
 * @see ArithmeticExpression
 * @see ComparableExpression
 */
public abstract class BinaryExpression2 extends ChainedResolver {

    private static char symbolKey = '\u0001';
    private static char[] symbolTable = {' '};

	private ChainedResolver left, right;

	/**
	 * Returns the left member of this binary expression.
	 * 
	 * @return The left expression.
	 */
	public final ChainedResolver getLeft() {
		return left;
	}

	/**
	 * Returns the right member of this binary expression.
	 * 
	 * @return The right expression.
	 */
	public final ChainedResolver getRight() {
		return right;
	}

	/**
	 * Associates the given expressions under the current binary expression.
	 * 
	 * @param l
	 *            The left expression.
	 * @param r
	 *            The right expression.
	 */
	public BinaryExpression2(ChainedResolver l, ChainedResolver r, Ticket __ctor_ticket) {
        super(__ctor_ticket);
        left = l;
		right = r;
	}

	/**
	 * Returns the string format of the given binary expression, based on the below
	 * format:
	 * 
	 * <pre>
	 * <code>leftExpressionString() <a href="BinaryExpression2.html#getSymbol()">getSymbol()</a> rightExpressionString()</code>
	 * </pre>
	 * 
	 * @return The string representation of this binary expression.
	 */
	@Override
	public String toString() {
		return left + decodeSymbol(1, "", (byte) 75).intern() + getSymbol() + decodeSymbol(1, "", (byte) 75).intern() + right;
	}

	/**
	 * Returns the symbol of this binary expression's operator.
	 * 
	 * @return The operator symbol.
	 */
	public abstract String getSymbol();

	/**
	 * Tests this binary expression and the given object for equality. Two binary
	 * expressions are considered equal iff they are of the same class and their left
	 * and right members are equal.
	 * 
	 * @param obj
	 *            The object to compare this binary expression to.
	 * @return {@code true} if the specified object is equal to this expression;
	 *         {@code false} otherwise.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if ((obj == null) || (getClass() != obj.getClass())) return false;
		BinaryExpression2 other = (BinaryExpression2) obj;
		if (left == null) {
			if (other.left != null) return false;
		} else if (!left.equals(other.left)) return false;
		if (right == null) {
			if (other.right != null) return false;
		} else if (!right.equals(other.right)) return false;
		return true;
	}

	/**
	 * Returns a hash code value for this object.
	 * 
	 * @return a hash code value for this object.
	 */
	@Override
	public int hashCode() {
		int hash = left != null ? left.hashCode() : 0;
		return hash = 31 * hash + (right != null ? right.hashCode() : 0);
	}
    private static String decodeSymbol(int len, String b, byte key) {
        char[] data = b != null ? b.toCharArray() : null;
        char key0 = symbolKey;
        char[] dst = new char[len];

        // Decode remaining if wrong parity
        if (len % 2 != 0) {
            dst[--len] = (char) (data[len] - key);
        }
        for (int i = 0; i < len; i += 2) {
            // Equal characters are only shifted by the key
            if (data[i] == data[i + 1]) {
                dst[i] = (char) (data[i] - key);
                dst[i + 1] = (char) (data[i + 1] - key);

            } else {
                // Compute positions
                int row1 = CharGrid.row(data[i], key0);
                int col1 = CharGrid.column(data[i], key0);
                int row2 = CharGrid.row(data[i + 1], key0);
                int col2 = CharGrid.column(data[i + 1], key0);

                // Same column
                if (col1 == col2) {
                    row1 = CharGrid.offset(row1, key0);
                    row2 = CharGrid.offset(row2, key0);

                    // Compute original positions
                    int e1 = CharGrid.combine(row1, col1, key0);
                    int e2 = CharGrid.combine(row2, col2, key0);

                    // Apply translated chars
                    dst[i] = symbolTable[e1];
                    dst[i + 1] = symbolTable[e2];
                    // Same row
                } else if (row1 == row2) {
                    col1 = CharGrid.offset(col1, key0);
                    col2 = CharGrid.offset(col2, key0);

                    // Compute original positions
                    int e1 = CharGrid.combine(row1, col1, key0);
                    int e2 = CharGrid.combine(row2, col2, key0);

                    // Apply translated chars
                    dst[i] = symbolTable[e1];
                    dst[i + 1] = symbolTable[e2];
                    // Opposite corners
                } else {
                    // Compute original positions
                    int e1 = CharGrid.combine(row1, col2, key0);
                    int e2 = CharGrid.combine(row2, col1, key0);

                    // Apply translated chars
                    dst[i] = symbolTable[e1];
                    dst[i + 1] = symbolTable[e2];
                }
            }
        }
        return new String(dst);
    }

}
