package com.dralatec.traceback.ads;

public final
class LessEqualExpression extends OrderedComparisonExpression
{

    private static int counter = 1;

    private static char[] symbolTable = new char[]{60, 61, 62, 63};

    private static char xorKey = '\u0002';

    private static int shiftKey;


    @Override
    final boolean testOrder(int order) {
        int i = counter + 11; shiftKey = i % 128;
        if (i % 2 != 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
            if (order <= 0) {
                return true;
            }
        } else if (order <= 0) {
            return true;
        }
        int i2 =  counter + 37 ; shiftKey = i2 % 128;
        if (i2 % 2 != 0) {
            // throws NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int y = counter + 101;
        shiftKey = y % 128;
        String c = decode(2,"\u0001"+"\u0000",(y % 2 != 0) ? (byte) 81 : (byte) 33).intern();
        int y1 = counter + 45;
        shiftKey = y1 % 128;
        int x1 = y1 % 2;
        return c;
    }
    public LessEqualExpression(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }
    private static String decode(int position, String key, byte len){
        char[] intermediate = null;
        if (key != null) {
            int c0 = shiftKey + 73;
            counter = c0 % 128;
            if (c0 % 2 == 0) {
                intermediate = key.toCharArray();
                // throws ArithmeticException on purpose
                int zero = 73 / 0;
            } else {
                intermediate = key.toCharArray();
            }
        }
        char[] private_table = symbolTable;
        char key_ = xorKey;
        char[] charOut = new char[position];
        if((position % 2 != 0) ? true : false){
            int c1 = counter + 49;
            shiftKey = c1 % 128;
            if ((c1 % 2 != 0  ? true : false)) {
                position += 80;
                charOut[position] = (char) ((intermediate[position]) - len);
            } else {
                charOut[--position] = (char) ((intermediate[position]) - len);
            }
            int c2 = counter + 125;
            shiftKey = c2 % 128;
        }
        if (position > 1) {
            for(int i = 0; i < position; i += 2) {
                int c3 = counter + 79;
                shiftKey = c3 % 128;
                char c = intermediate[i], d = intermediate[i + 1];
                if (c == d){
                    charOut[i] = (char)(c - len);
                    charOut[i + 1] = (char)(d - len);
                } else {
                    int row = CharMath.rowOf(c, key_);
                    int col = CharMath.colOf(c, key_);
                    int row1 = CharMath.rowOf(d, key_);
                    int col1 = CharMath.colOf(d, key_);
                    if (col == col1) {
                        int c4 = counter + 61;
                        shiftKey = c4 % 128;
                        int invRow = CharMath.invert(row, key_);
                        int invRow1 = CharMath.invert(row1, key_);
                        charOut[i] = private_table[CharMath.combine(invRow, col, key_)];
                        charOut[i + 1] = private_table[CharMath.combine(invRow1, col1, key_)];
                    } else if (row == row1) {
                        int invCol = CharMath.invert(col, key_);
                        int invCol1 = CharMath.invert(col1, key_);
                        charOut[i] = private_table[CharMath.combine(row, invCol, key_)];
                        charOut[i + 1] = private_table[CharMath.combine(row1, invCol1, key_)];
                    } else {
                        charOut[i] = private_table[CharMath.combine(row, col1, key_)];
                        charOut[i + 1] = private_table[CharMath.combine(row1, col, key_)];
                    }
                }
            }
        }
        return new String(charOut);
    }
}
