/*
 * Evaluates a wrapped expression and stores its raw result under the key's text in the given
 * scope. The whole Value is returned, so an assignment can itself be used as an expression. equals
 * and hashCode compare the key and the expression and treat null fields as equal to each other.
 */
package com.dralatec.traceback.ads;

/**
 * An assignment resolver resolves a resolver, and assigns
 * it to a named identifier in scope.
 */
public final class Assignment extends ChainedResolver {

    private IdentifierExpression key;
    private ChainedResolver expression;

    @SuppressWarnings("JavaDoc")
    public Assignment(IdentifierExpression key, ChainedResolver expression, Ticket ticket) {
        super(ticket);
        this.key = key;
        this.expression = expression;
    }

    @Override
    public Value resolveWith(Scope2 scope, AdHandlerManager context) {
        // The right side is resolved before anything is stored, so it still reads the scope as it
        // was before this assignment.
        Value value = expression.resolve(scope, context);
        // Only the unwrapped object goes into the scope; the Value and its flags are handed back
        // to the caller instead.
        scope.assign(this.key.getText(), value.getValue());
        return value;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(key).
                        append(decodeString("\u3517\u0629\u590d\uac7b").intern()).
                        append(expression).
                        toString();
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Assignment that = (Assignment) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (expression != null ? expression.equals(that.expression) : that.expression == null) return true;

        return false;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (expression != null ? expression.hashCode() : 0);
        return result;
    }

    private static long sKey = -2570599797799439586L;

    /**
     * The first char is a per-string key. Each later char at index i is XORed with key times i and
     * with the low 32 bits of sKey, then cut to 16 bits, so the output is one char shorter than
     * the input.
     */
    private static String decodeString(String str) {
        char[] rawBytes = str != null ? str.toCharArray() : null;
        char key = rawBytes[0];
        char[] decryptedBytes = new char[rawBytes.length - 1];
        for (int i = 1; i < rawBytes.length; i++) {
            decryptedBytes[i - 1] = (char) (rawBytes[i] ^ key * i ^ (int) sKey);
        }
        return new String(decryptedBytes);
    }
}
