/*
 * Negates the boolean result of a single operand expression and renders itself as a decoded prefix
 * followed by the operand's text. resolveWith resolves the operand with the given scope and
 * handler manager, inverts it and wraps the result in a new Value. The static index and step
 * counters are shared by every method here and are always reduced modulo 128.
 */
package com.dralatec.traceback.ads;

public final
class NotExpression extends ChainedResolver
{

    private static char[] keyTable2 = new char[]{33};

    private static long key = -1834019131970116006l;

    private static int index = 1;

    private static int step;

    /**
     * Set once by the constructor and never replaced, so every resolve and toString call uses the
     * same child expression.
     */
    private ChainedResolver operand;


    @Override
    public final Value resolveWith(Scope2 scope,
                                   AdHandlerManager adhandlerManager) {
        boolean bool = !operand.resolve(scope, adhandlerManager).asBoolean();
        if (!bool) {
            int a = step + 33;
            index = a % 128;
        }
        return new Value(bool);
    }

    @Override
    public final String toString() {
        String k = decode(0,'\0',1).intern() + operand;
        int a = step + 11;
        index = a % 128;
        if (a % 2 == 0) {
            // throws NullPointerException on purpose
            ((NotExpression) null).hashCode();
        }
        return k;
    }
    public NotExpression(ChainedResolver operand, Ticket ticket) {
        super(ticket);
        this.operand = operand;
    }
    /**
     * Each output char is the keyTable2 entry at offset plus i1, XORed with i1 times key and then
     * with xorKey; offset plus i - 1 must stay inside keyTable2.
     */
    private static String decode(int offset, char xorKey, int i){int a = step + 69;index = a % 128; a = a % 2; char[] char0 = (a == 0) ? new char[i] : new char[i] ; int i1 = (a == 0)? 1: 0; while(i1 < i){ char0[i1] =(char)((int)keyTable2[offset + i1] ^(i1*key) ^ xorKey); i1++;int a1 = index + 111;step = a1 % 128; a1 = a1 % 2; }String msg= new String(char0); return msg;}
}
