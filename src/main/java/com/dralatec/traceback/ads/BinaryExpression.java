package com.dralatec.traceback.ads;

/**
 * An expression with a left and a right member (JsonAccessExpression's base).
 */
public abstract class BinaryExpression extends ChainedResolver {

    private final ChainedResolver left;
    private final ChainedResolver right;

    public BinaryExpression(ChainedResolver left, ChainedResolver right, Ticket ticket) {
        super(ticket);
        this.left = left;
        this.right = right;
    }

    public final ChainedResolver getLeft() {
        return left;
    }

    public final ChainedResolver getRight() {
        return right;
    }
}
