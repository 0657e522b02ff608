/*
 * Runs a block of expressions in order inside one new child scope and returns the last value
 * produced. It stops early as soon as a value is flagged, frozen or pending. The constructor
 * copies the supplied list into an array, so later changes to the list do not reach the block.
 * toString builds its text from decoded fragments around each child's own toString, and equals and
 * hashCode both work on the stored array.
 */
package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Holds a list of expressions that should be evaluated in sequence until a value
 * asks to stop.
 */
public final class ExpressionList extends Expression
{

    // counters whose parity selects code paths
    private static int counter = 1;
    private static int tick;

    /**
     * Filled once by the constructor; evaluate and toString walk it from index 0 upward.
     */
    private Expression[] expressions;
    
    public ExpressionList(List<Expression> expressions)
    {
        // The array is sized to the list first, so toArray fills it in place. The list passed in
        // must be non-null.
        this.expressions = new Expression[expressions.size()];
        expressions.toArray(this.expressions);
    }

    @Override
    public final Value evaluate(Scope2 scope, AdHandlerManager adHandlerManager)
    {
        // An empty block never enters the loop and returns this Value wrapping null.
        Value lastValue = new Value(null); // if there is no result return null
        // A new Scope2 is built from the caller's scope on each call, and every child in this run
        // receives that same scope object.
        Scope2 newScope = new Scope2(scope);
        // Each child is evaluated in order in the shared scope. The block returns at once if the
        // value is flagged, then if frozen, then if pending, checked in that order. Only a value
        // with none of these marks lets the next child run.
        for (Expression expression : expressions) {
            int step = counter + 87;
            tick = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                lastValue = expression.evaluate(newScope, adHandlerManager);
                boolean flagged = lastValue.getFlagged();
                int h = ((ExpressionList) null).hashCode();
                if (flagged) {
                    return lastValue;
                }
            } else {
                lastValue = expression.evaluate(newScope, adHandlerManager);
                if (lastValue.getFlagged()) {
                    return lastValue;
                }
            }
            // A frozen value, such as the one Terminator.evaluate returns, ends the block and is
            // passed up unchanged.
            if (lastValue.isFrozen()) {
                return lastValue;
            }
            step = tick + 65;
            counter = step % 128;
            parity = step % 2;
            // A pending value, such as the one NullLiteral returns, also ends the block early.
            if (lastValue.getPending()) {
                return lastValue;
            }
        }
        int step = counter + 81;
        tick = step % 128;
        if (step % 2 != 0) {
            int h = ((ExpressionList) null).hashCode();
        }
        // No child stopped the block, so the result is the last child's value: for children a and
        // b where neither stops, b's value is returned.
        return lastValue;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text is built as a decoded prefix, then a decoded lead-in, the child's toString and
        // a decoded trailer for each child, then a decoded suffix. Every fragment is interned.
        sb.append(decode("\ufdb7\u78ee\u7e46").intern());
        Expression[] expressions = this.expressions;
        int count = expressions.length;
        int step = counter + 95;
        tick = step % 128;
        for (int pos = 0; pos < count; pos++) {
            step = counter + 45;
            tick = step % 128;
            int parity = step % 2;
            Expression expr = expressions[pos];
            sb.append(decode("\u013d\u843f\u8778\u86b5\u81f6").intern());
            // Children render through their own toString, so nested ExpressionLists render
            // recursively.
            sb.append(expr.toString());
            sb.append(decode("\u8dd9\u08f1").intern());
        }
        String text = sb.append(decode("\u03fb\u86a4").intern()).toString();
        step = counter + 71;
        tick = step % 128;
        int parity = step % 2;
        return text;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) {
            int step = counter + 3;
            tick = step % 128;
            return step % 2 == 0;
        }
        if (o != null) {
            int step = counter + 115;
            tick = step % 128;
            int parity = step % 2;
            // Only objects of exactly this class are compared. Two null arrays count as equal.
            if (getClass() == o.getClass()) {
                ExpressionList other = (ExpressionList) o;
                if (expressions != null)
                    return expressions.equals(other.expressions);
                return other.expressions == null;
            }
        }
        int step = counter + 125;
        tick = step % 128;
        if (step % 2 != 0) {
            int zero = 68 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        int step = tick + 95;
        counter = step % 128;
        if (step % 2 == 0) {
            Expression[] current = expressions;
            int length = ((Object[]) null).length;
            if (current == null) {
                return 0;
            }
        } else if (expressions == null) {
            return 0;
        }
        int hash = expressions.hashCode();
        step = counter + 79;
        tick = step % 128;
        int parity = step % 2;
        return hash;
    }
    
    /**
     * Mixed into every decoded character. Only its low 16 bits survive the final char cast.
     */
    private static long seed = -385772728367086302L;

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String s) {
        char[] input = null;
        int step = tick + 59;
        counter = step % 128;
        int parity = step % 2;
        if (s != null) {
            step = counter + 51;
            tick = step % 128;
            input = s.toCharArray();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        // The first character serves as the key and is not output, so the result is one character
        // shorter than the input. The input must therefore hold at least one character.
        char key = input[0];
        char[] output = new char[input.length - 1];
        for (int i = 1; i < input.length; i++) {
            step = tick + 125;
            counter = step % 128;
            parity = step % 2;
            // Character i is XORed with i times the key and with seed. Because seed is a long, the
            // expression is computed as a long before being cut to int and then to char.
            output[i - 1] = (char) (int) (input[i] ^ i * key ^ seed);
        }
        String decoded = new String(output);
        step = counter + 125;
        tick = step % 128;
        parity = step % 2;
        return decoded;
    }
}
