/*
 * Logical OR of two operand expressions, with its display symbol produced by decoding a fixed char
 * string two chars at a time. resolveWith evaluates the left operand first and touches the right
 * one only when the left is false. getSymbol passes a four-char literal to decode, which runs each
 * pair through PairCipher with the four static keys.
 */
package com.dralatec.traceback.ads;

public final
class OrExpression extends BinaryExpression2
{

    private static char key1 = '\ua280';
    
    private static char key2 = '\ued66';
    
    private static char key3 = '\u7c43';
    
    private static char key4 = '\u66c6';

    private static int index = 1;

    private static int step;

    @Override
    public final Value resolveWith(Scope2 scope,
                                   AdHandlerManager adhandlerManager) {
        boolean bool = getLeft().resolve(scope, adhandlerManager).asBoolean();
        boolean result = false;
        // The && short-circuits, so a true left side skips resolving the right side and any work
        // it would do; only both sides false leaves result false.
        if (!bool && !getRight().resolve(scope,
                adhandlerManager).asBoolean()) {
            int a = index + 91;
            step = a % 128;
        } else {
            int a = step + 75;
            index = a % 128;
            result = true;
        }
        return new Value(result);
    }

    @Override
    public final String getSymbol() {
        int a = step + 49;
        index = a % 128;
        a = a % 2;
        String returnString = decode("\u689a"+"\u56f5"+"\u65bd"+"\u8c6d").intern();
        int b = step + 121;
        index = b % 128;
        if (b % 2 == 0) {
            // throws NullPointerException on purpose
            ((OrExpression) null).hashCode();
        }
        return returnString;
    }
    private static String decode(String src){
        int a = step + 7; index = a % 128; a = a % 2;
        char[] msg = null;
        if (src != null) {
            msg = src.toCharArray();
            int a1 = step + 113;
            index = a1 % 128;
        }
        // The output buffer matches the input length, and only its leading length char and the
        // chars that follow are turned into the string.
        char[] v = new char[msg.length];
        char[] message = new char[2];
        int b = index + 29; step = b % 128;
        // Each step reads msg[j + 1], so the input must have an even length; the four-char literal
        // gives two passes.
        for (int j = 0; j < msg.length; j += 2) {
            message[0] = msg[j];
            message[1] = msg[j + 1];
            // The keys go in the order key3, key1, key4, key2, not declaration order, and the pair
            // is changed in place in message.
            PairCipher.transform(message, key3, key1, key4, key2);
            v[j] = message[0];
            v[j + 1] = message[1];
        }
        // the first decoded char holds the length of the text
        String msg_= new String(v, 1, v[0]); return msg_;}
    public OrExpression(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(left, right, ticket);
    }
}
