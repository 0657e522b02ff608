/*
 * Evaluates a ternary-style node: the condition resolver runs first, and its boolean view picks
 * which single branch expression is evaluated against the same scope and handler. When the
 * condition is false and there is no else branch, a boolean false value is produced instead of a
 * null reference. toString rebuilds text from the three parts, choosing the separator text by
 * whether each branch is an ExpressionList. equals and hashCode compare all three parts
 * null-safely.
 */
package com.dralatec.traceback.ads;

/**
 * Conditional expression: condition ? thenExpr : elseExpr
 */
public final class ConditionalExpression extends Expression {
    private ChainedResolver condition;
    private Expression thenBranch;
    private Expression elseBranch; // nullable

    /**
     * elseBranch may be null, but evaluate uses condition and thenBranch without null checks, so
     * both must be supplied for evaluation to work.
     */
    public ConditionalExpression(ChainedResolver condition, Expression thenBranch, Expression elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    @Override
    public Value evaluate(Scope2 scope, AdHandlerManager handler) {
        // Only the chosen branch is evaluated, so the other branch's side effects never happen; a
        // true condition evaluates thenBranch and never touches elseBranch.
        Value condValue = condition.resolve(scope, handler);
        if (condValue.asBoolean()) {
            return thenBranch.evaluate(scope, handler);
        } else if (elseBranch != null) {
            return elseBranch.evaluate(scope, handler);
        }
        // Reached only when the condition is false and there is no else branch, so callers always
        // receive a Value here.
        return new Value(Boolean.FALSE);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode("", "", '\ue5ad', "", 0).intern());
        sb.append(condition);
        sb.append(decode("", "", '\u199c', "", -1523019144).intern());
        // The text placed before the then branch depends on whether that branch is an
        // ExpressionList or a single expression.
        if (thenBranch instanceof ExpressionList) {
            sb.append(decode("", "", '\u8d53', "", -1154955186).intern());
        } else {
            sb.append(decode("", "", '\u3c4b', "", -1084804604).intern());
        }
        sb.append(thenBranch);
        // The whole else section, separators included, is appended only when an else branch
        // exists, so a node without one ends its text right after the then branch.
        if (elseBranch != null) {
            if (elseBranch instanceof ExpressionList) {
                sb.append(decode("", "", '\u8d53', "", -1154955186).intern());
            } else {
                sb.append(decode("", "", '\u3c4b', "", -1084804604).intern());
            }
            sb.append(decode("", "", '\ufdde', "", 0).intern());
            if (elseBranch instanceof ExpressionList) {
                sb.append(decode("", "", '\u8d53', "", -1154955186).intern());
            } else {
                sb.append(decode("", "", '\u3c4b', "", -1084804604).intern());
            }
            sb.append(elseBranch);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConditionalExpression that = (ConditionalExpression) o;
        // Each field is compared null-safely: two nulls match, while one null and one non-null do
        // not.
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
        if (thenBranch != null ? !thenBranch.equals(that.thenBranch) : that.thenBranch != null) return false;
        return elseBranch != null ? elseBranch.equals(that.elseBranch) : that.elseBranch == null;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31, treating null as 0, over the same
        // fields equals compares, so equal nodes hash alike.
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (thenBranch != null ? thenBranch.hashCode() : 0);
        result = 31 * result + (elseBranch != null ? elseBranch.hashCode() : 0);
        return result;
    }
    private static char scale;
    private static int offset;
    private static long key = 2791856490801767148L;

    // Decodes an obfuscated string constant.
    private static String decode(String stateText, String keyText, char keyMask, String encodedText, int stateShift) {
        char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyCopy = keyChars.clone();
        char[] stateCopy = stateChars.clone();
        keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
        stateCopy[2] += (char) stateShift;
        int length = encoded.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            KeySchedule.update(keyCopy, stateCopy, i);
            result[i] = (char) (int) (encoded[i] ^ keyCopy[(i + 3) % 4] ^ key ^ offset ^ scale);
        }
        return new String(result);
    }
}
