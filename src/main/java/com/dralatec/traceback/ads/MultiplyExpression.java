package com.dralatec.traceback.ads;

public final
class MultiplyExpression extends ArithmeticExpression
{

    private static int index = 1;

    private static char key = '\u0001';

    private static int step;

    private static char[] symbols = new char[]{42};


    @Override
    public final Number compute(Number leftValue, Number rightValue) {
        if (!(leftValue instanceof Double)) {
            int a = step + 97;
            index = a % 128;
            if (a % 2 != 0) {
                if (rightValue instanceof Double) {
                    return leftValue.doubleValue() * rightValue.doubleValue();
                }
            } else {
                boolean righ = rightValue instanceof Double;
                // throws NullPointerException on purpose
                int length = ((Object[]) null).length;
                if (righ) {
                    return leftValue.doubleValue() * rightValue.doubleValue();
                }
            }
            if (!(leftValue instanceof Long)) {
                int b = step + 55;
                index = b % 128;
                if (!(rightValue instanceof Long)) {
                    return leftValue.intValue() *
                            rightValue.intValue();
                }
            }
            return leftValue.longValue() *
                    rightValue.longValue();
        }
        return leftValue.doubleValue() * rightValue.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int a = step + 71;
        index = a % 128;
        String symbol;
        if ((a % 2 == 0 ? true : false)) {
            symbol = decode(0,"\u0087",(byte)85).intern();
        } else {
            symbol = decode(1,"\u0087",(byte)93).intern();
        }
        int b = index + 57;
        step = b % 128;
        if (b % 2 != 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        return symbol;
    }
    public MultiplyExpression(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }
    private static String decode(int begin, String key, byte key_byte){
        char[] intermediate = null;
        if (key != null) {
            int a0 = step + 51;
            index = a0 % 128;
            if (a0 % 2 == 0) {
                intermediate = key.toCharArray();
                // throws NullPointerException on purpose
                ((MultiplyExpression) null).hashCode();
            } else {
                intermediate = key.toCharArray();
            }
        }
        char[] private_table = symbols;
        char secretKey = MultiplyExpression.key;
        char[] charOut = new char[begin];
        if (begin % 2 != 0) {
            charOut[--begin] = (char)((intermediate[begin]) - key_byte);
        }
        if (begin > 1) {
            int a = index + 57; step = a % 128; a = a % 2;
            for (int i = 0; i < begin; i += 2) {
                int b = index + 53;
                step = b % 128;
                char c, d;
                if (b % 2 != 0) {
                    c = intermediate[i];
                    d = intermediate[i << 1];
                } else {
                    c = intermediate[i];
                    d = intermediate[i + 1];
                }
                if (c == d) {
                    charOut[i] = (char) (c - key_byte);
                    charOut[i+1] = (char) (d - key_byte);
                    b = step + 69;
                    index = b % 128;
                    b = b % 2;
                    continue;
                }
                int row = CharMath.rowOf(c, secretKey);
                int col = CharMath.colOf(c, secretKey);
                int row1 = CharMath.rowOf(d, secretKey);
                int col1 = CharMath.colOf(d, secretKey);
                if (col == col1) {
                    int a1 = step + 97; index = a1 % 128; a1 = a1 % 2;
                    int invRow = CharMath.invert(row, secretKey);
                    int invRow1 = CharMath.invert(row1, secretKey);
                    charOut[i] = private_table[CharMath.combine(invRow, col, secretKey)];
                    charOut[i+1] = private_table[CharMath.combine(invRow1, col1, secretKey)];
                } else if (row == row1) {
                    int invCol = CharMath.invert(col, secretKey);
                    int invCol1 = CharMath.invert(col1, secretKey);
                    charOut[i] = private_table[CharMath.combine(row, invCol, secretKey)];
                    charOut[i+1] = private_table[CharMath.combine(row1, invCol1, secretKey)];
                } else {
                    charOut[i] = private_table[CharMath.combine(row, col1, secretKey)];
                    charOut[i+1] = private_table[CharMath.combine(row1, col, secretKey)];
                }
            }
        }
        String ret_string = new String(charOut); return ret_string;}
}
