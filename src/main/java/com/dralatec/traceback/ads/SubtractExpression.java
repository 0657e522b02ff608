/*
 * Subtracts two numbers using the widest type involved: double if either side is a Double,
 * otherwise long if either is a Long, otherwise int. getSymbol builds its text by splitting int
 * pairs into 16-bit chars, running them through BlockCipher with a copy of keyTable and keeping
 * only the leading chars.
 */
package com.dralatec.traceback.ads;

public final
class SubtractExpression extends ArithmeticExpression
{

    private static int[] keyTable = new int[]{-761042226, -1319652290, -576132586, 1538586397,
            -1619355649, -69426097, -676386725, -2051865581, -1798432337, -537755034, 736401666, -955630462,
            748094537, -104283188, 1962184523, 1575218267, -1873906081, 500685562};

    private static int index = 1;

    private static int step;


    @Override
    public final Number compute(Number leftValue, Number rightValue) {
        int a = index + 83;
        step = a % 128;
        if (!(leftValue instanceof Double)) {
            a = step + 41;
            index = a % 128;
            // Types other than Double and Long, such as Float, take the int path, so Float 2.5
            // minus Integer 1 gives Integer 1.
            if (!(rightValue instanceof Double)) {
                if (leftValue instanceof Long || rightValue instanceof Long) {
                    // Integer 5 minus Long 7 gives Long -2, because one Long side is enough to
                    // widen both.
                    return leftValue.longValue() - rightValue.longValue();
                }
                // Int subtraction wraps on overflow: Integer.MIN_VALUE minus 1 gives
                // Integer.MAX_VALUE.
                return leftValue.intValue() - rightValue.intValue();
            }
        }
        return leftValue.doubleValue() - rightValue.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int a = index + 99;
        step = a % 128;
        a = a % 2;
        String symbol = decodeString(new int[]{383980158, -1091412787}, 1).intern();
        int b = step + 99;
        index = b % 128;
        return symbol;
    }
    public SubtractExpression(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }
    /**
     * Each pair of ints becomes four chars from their high and low 16 bits, so chars.length must
     * be even and the buffer is twice its size; the key is cloned per call so whatever
     * processBlock does with it leaves keyTable alone.
     */
    private static String decodeString(int[] chars,int length){int b = step + 95; index = b % 128; b = b % 2; char[] ints1 = new char[4];char[] chars1 = new char[chars.length<<1];int[] key = keyTable.clone(); int i1 = index + 59; step = i1 % 128; i1 = i1 % 2; int i = 0;while (i < chars.length) {int a = index + 113; step = a % 128; a = a % 2; ints1[0] = (char) (chars[i] >> 16);ints1[1] = (char) chars[i];ints1[2] = (char) (chars[i+1] >> 16);ints1[3] = (char) chars[i+1];BlockCipher.processBlock(ints1, key, false);int lshift = i << 1;chars1[lshift] = ints1[0];chars1[lshift + 1] = ints1[1];chars1[lshift + 2] = ints1[2];chars1[lshift + 3] = ints1[3];i+=2;int a2 = step + 11; index = a2 % 128; a2 = a2 % 2;}return new String(chars1, 0, length);}
}
