/*
 * Wraps one ChainedResolver as an Expression: evaluation, equality and hashing all defer to that
 * inner resolver, and a null inner is treated as an empty node that evaluates to a null-valued
 * Value.
 */
package com.dralatec.traceback.ads;

/**
 * Expression that delegates to a single resolver.
 */
public class WrapperExpression extends Expression {
    private ChainedResolver inner;
    private static long key = 7744196297203131530L;

    /**
     * inner may be null; evaluate, toString, equals and hashCode each handle that case.
     */
    public WrapperExpression(ChainedResolver inner) {
        this.inner = inner;
    }

    final ChainedResolver getInner() {
        return inner;
    }

    @Override
    public Value evaluate(Scope2 scope, AdHandlerManager handler) {
        // A missing inner resolver yields Value(null) rather than failing.
        if (inner == null) return new Value(null);
        return inner.resolve(scope, handler);
    }

    @Override
    public String toString() {
        // The inner resolver's text is placed before the text from decode; without an inner
        // resolver, only the decode text is returned.
        if (inner != null) {
            return inner + decode("").intern();
        }
        return decode("").intern();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WrapperExpression that = (WrapperExpression) o;
        // Two wrappers with null inner are equal, consistent with hashCode returning 0 for both.
        if (inner == null) {
            return that.inner == null;
        }
        return inner.equals(that.inner);
    }

    @Override
    public int hashCode() {
        return inner != null ? inner.hashCode() : 0;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] encryptedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = CharCipher.decrypt(key, encryptedChars);
        for (int i = 4; i < keyChars.length; i++) {
            keyChars[i] = (char) (int) (keyChars[i] ^ keyChars[i % 4] ^ (i - 4) * key);
        }
        return new String(keyChars, 4, keyChars.length - 4);
    }
}
