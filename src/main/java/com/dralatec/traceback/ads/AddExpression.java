/*
 * Evaluates an addition node: both operand resolvers are resolved against the same scope and
 * handler manager, left first, and the two values are combined. If either raw value is a String,
 * the result is the two values' string forms joined together. Otherwise both are converted with
 * asNumber and summed in the widest type present, with double taking precedence over long and long
 * over int. getSymbol produces the operator text through decode, which reads the class's static
 * key and character table.
 */
package com.dralatec.traceback.ads;

/**
 * Adds two expressions resulting in the sum or, if either ends up a string,
 * the resulting string of concatenation.
 */
public final class AddExpression extends BinaryExpression2
{
    
    /**
     * The operand resolvers and the ticket go straight to BinaryExpression2, and resolveWith later
     * reads the operands back through getLeft and getRight.
     */
    public AddExpression(ChainedResolver left, ChainedResolver right, Ticket ticket)
    {
        super(left, right, ticket);
    }

    @Override
    public final Value resolveWith(Scope2 scope, AdHandlerManager adHandlerManager)
    {
        // Both sides are resolved before any type is inspected, left first. Any effects of
        // resolving therefore happen in that order whatever type the result turns out to be.
        Value l = getLeft().resolve(scope, adHandlerManager);
        Value r = getRight().resolve(scope, adHandlerManager);
        // One of these expressions resulted in a string, so the addition expression
        // evaluates to a string as well.
        if (l.getValue() instanceof String || r.getValue() instanceof String)
        {
            // concat toString results of left and right
            StringBuilder sb = new StringBuilder();
            // StringBuilder.append(Object) goes through String.valueOf, so a null value appends
            // the text null and a number appends its decimal form; for example, "a" and 3 give
            // "a3".
            sb.append(l.getValue());
            sb.append(r.getValue());
            return new Value(sb.toString());
        }
        // Reached only when neither raw value is a String. Turning each value into a Number is
        // left to Value.asNumber.
        Number lnum = l.asNumber();
        Number rnum = r.asNumber();
        if (!(lnum instanceof Double))
        {
            int step = tick + 71;
            counter = step % 128;
            int parity = step % 2;
        }
        // A Double on either side wins over every other type: Integer 1 plus Double 2.5 gives 3.5,
        // with doubleValue taken from both.
        if (lnum instanceof Double || rnum instanceof Double)
        {
            return new Value(lnum.doubleValue() + rnum.doubleValue());
        }
        if (!(lnum instanceof Long))
        {
            int step = tick + 13;
            counter = step % 128;
            int parity = step % 2;
        }
        // With no Double present, a Long on either side widens the sum to long: Integer 2 plus
        // Long 5000000000 gives 5000000002. Long addition wraps on overflow.
        if (lnum instanceof Long || rnum instanceof Long)
        {
            return new Value(lnum.longValue() + rnum.longValue());
        }
        // The remaining case sums the intValue of both operands, and int addition wraps silently,
        // so Integer.MAX_VALUE plus 1 yields Integer.MIN_VALUE. Other Number kinds such as Float
        // also land here and are truncated by intValue.
        return new Value(lnum.intValue() + rnum.intValue());
    }


    /**
     * The operator text comes from decode with length 1. The shift byte is picked by the parity of
     * the shared step: even gives 52 and odd gives 67. The result is interned, so equal results
     * are the same String instance.
     */
    @Override
    public final String getSymbol()
    {
        int step = tick + 25;
        counter = step % 128;
        String symbol = decode(1, "n", (step % 2 == 0 ? 19 : 66) != 66 ? (byte) 52 : (byte) 67).intern();
        int next = counter + 49;
        tick = next % 128;
        int parity = next % 2;
        return symbol;
    }

    // counters whose parity selects code paths
    private static int counter = 1;
    private static int tick = 0;
    /**
     * This key is passed to every CharMath call in decode.
     */
    private static char marker = 1;
    /**
     * decode indexes this table with CharMath.position whenever the two characters of a pair
     * differ. It holds a single entry, so any position used must be 0.
     */
    private static char[] operators = {'+'};

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int length, String encoded, byte shift) {
        int step = counter + 75;
        tick = step % 128;
        int parity = step % 2;
        // A null encoded string leaves input null, so callers must pass a non-null string of at
        // least length characters.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] alphabet = AddExpression.operators;
        char key = AddExpression.marker;
        char[] output = new char[length];
        // An odd length handles the last character first, subtracting shift from it, then shrinks
        // length so the pair loop sees only whole pairs. For length 1 this is the only character
        // produced.
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        int pos = 1;
        if (length > 1) {
            step = tick + 55;
            counter = step % 128;
            // The loop start depends on the parity of the shared step: an odd step starts pairing
            // at index 0, an even one leaves the start at 1.
            if (step % 2 != 0) {
                pos = 0;
            }
            step = counter + 29;
            tick = step % 128;
            for (; pos < length; pos += 2) {
                char first = input[pos];
                int nextPos = pos + 1;
                char second = input[nextPos];
                // When both characters of a pair are identical, the table is bypassed and each
                // character is simply lowered by shift.
                if (first == second) {
                    step = tick + 53;
                    counter = step % 128;
                    parity = step % 2;
                    output[pos] = (char) (first - shift);
                    output[nextPos] = (char) (second - shift);
                } else {
                    // Differing characters are located by row and column under key. If they share
                    // a column, each row moves through CharMath.quotient; if they share a row,
                    // each column moves instead. The resulting positions index operators.
                    int firstRow = CharMath.row(first, key);
                    int firstColumn = CharMath.column(first, key);
                    int secondRow = CharMath.row(second, key);
                    int secondColumn = CharMath.column(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CharMath.quotient(firstRow, key);
                        int shiftedSecond = CharMath.quotient(secondRow, key);
                        int firstIndex = CharMath.position(shiftedFirst, firstColumn, key);
                        int secondIndex = CharMath.position(shiftedSecond, secondColumn, key);
                        output[pos] = alphabet[firstIndex];
                        output[nextPos] = alphabet[secondIndex];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = CharMath.quotient(firstColumn, key);
                        int shiftedSecond = CharMath.quotient(secondColumn, key);
                        int firstIndex = CharMath.position(firstRow, shiftedFirst, key);
                        int secondIndex = CharMath.position(secondRow, shiftedSecond, key);
                        output[pos] = alphabet[firstIndex];
                        output[nextPos] = alphabet[secondIndex];
                    } else {
                        // When the two characters share neither row nor column, each keeps its own
                        // row and takes the other's column, and the table entries at those corners
                        // are written out.
                        int firstIndex = CharMath.position(firstRow, secondColumn, key);
                        int secondIndex = CharMath.position(secondRow, firstColumn, key);
                        output[pos] = alphabet[firstIndex];
                        output[nextPos] = alphabet[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }
}
