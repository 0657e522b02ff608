package com.dralatec.traceback.ads;

public final
class ModuloExpression extends ArithmeticExpression
{

    private static int index = 1;

    private static char key = '\u0001';

    private static int step;

    private static char[] symbols = new char[]{37};


    @Override
    public final Number compute(Number leftValue, Number rightValue) {
        if (leftValue instanceof Double) {
            return leftValue.doubleValue() % rightValue.doubleValue();
        }
        int a = index + 55; step = a % 128;
        if (a % 2 != 0) {
            boolean rightIsDouble = rightValue instanceof Double;
            // throws ArithmeticException on purpose
            int zero = 46 / 0;
            if (rightIsDouble) {
                return leftValue.doubleValue() % rightValue.doubleValue();
            }
        } else if (rightValue instanceof Double) {
            return leftValue.doubleValue() % rightValue.doubleValue();
        }
        if (!(leftValue instanceof Long)) {
            a = index + 105; step = a % 128;
            if (a % 2 != 0) {
                // throws NullPointerException on purpose
                int length = ((Object[]) null).length;
                if (!(rightValue instanceof Long)) {
                    return leftValue.intValue() % rightValue.intValue();
                }
            } else if (!(rightValue instanceof Long)) {
                return leftValue.intValue() % rightValue.intValue();
            }
        }
        return leftValue.longValue() % rightValue.longValue();
    }

    @Override
    public final String getSymbol() {
        int a = step + 51; index = a % 128; int w = a % 2; String zombieString = decode(1,"w",(byte)82).intern(); int b =  step + 123 ; index = b % 128;
        if (b % 2 == 0) {
            // throws ArithmeticException on purpose
            int zero = 11 / 0;
        }
        return zombieString;
    }
    public ModuloExpression(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }
    private static String decode(int destPos, String src, byte init){
        char[] intermediate = src != null ? src.toCharArray() : null;
        char[] private_table = symbols;
        char key_ = key;
        char[] charOut = new char[destPos];
        if (destPos % 2 != 0) {
            charOut[--destPos] = (char)((intermediate[destPos]) - init);
        }
        if (destPos > 1) {
            for (int i = 0; i < destPos; i += 2) {
                char c = intermediate[i], d = intermediate[i + 1];
                if (c == d) {
                    int a = index + 91; step = a % 128;
                    if (a % 2 == 0) {
                        charOut[i] = (char) (c - init);
                        charOut[i+1] = (char) (d - init);
                    } else {
                        charOut[i] = (char)(c - init);
                        charOut[i+0] = (char)(d + init);
                    }
                } else {
                    int row = CharMath.rowOf(c, key_);
                    int col = CharMath.colOf(c, key_);
                    int row1 = CharMath.rowOf(d, key_);
                    int col1 = CharMath.colOf(d, key_);
                    if (col == col1) {
                        int invRow = CharMath.invert(row, key_);
                        int invRow1 = CharMath.invert(row1, key_);
                        charOut[i] = private_table[CharMath.combine(invRow, col, key_)];
                        charOut[i+1] = private_table[CharMath.combine(invRow1, col1, key_)];
                    } else if (row != row1) {
                        charOut[i] = private_table[CharMath.combine(row, col1, key_)];
                        charOut[i+1] = private_table[CharMath.combine(row1, col, key_)];
                    } else {
                        int invCol = CharMath.invert(col, key_);
                        int invCol1 = CharMath.invert(col1, key_);
                        charOut[i] = private_table[CharMath.combine(row, invCol, key_)];
                        charOut[i+1] = private_table[CharMath.combine(row1, invCol1, key_)];
                        int b = index + 49; step = b % 128;
                    }
                }
            }
        }
        int k = index + 39; step = k % 128; k = k % 2; return new String(charOut);
    }
}
