/*
 * Wraps a constant of any type as an expression whose resolving ignores scope and returns a new
 * Value of it; equality and hashing follow the wrapped value, with null handled.
 */
package com.dralatec.traceback.ads;

public class ValueExpression<T> extends ChainedResolver
{

    private T value;


    @Override
    public final Value resolveWith(Scope2 scope,
                                   AdHandlerManager adhandlerManager) {
        return new Value(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return "" + value;
    }

    @Override
    public int hashCode() {
        return (value != null) ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Exact class comparison means a subclass instance is never equal to a ValueExpression.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ValueExpression<T> valueExpression = (ValueExpression<T>) object;

        if ((value != null)) {
            return value.equals(valueExpression.value);
        }

        // Two null values count as equal, matching the hash of 0.
        return valueExpression.value == null;

    }
    public ValueExpression(T value, Ticket ticket) {
        super(ticket);
        this.value = value;
    }
    
}
