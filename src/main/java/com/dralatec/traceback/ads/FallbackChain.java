/*
 * Expression node that evaluates a body list and, if that throws, evaluates a fallback list with
 * the thrown value bound under a chosen name. Both lists run in a fresh Scope2 chained to the
 * caller's scope. When neither list produces the result, evaluation yields a Value wrapping null.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

public final class FallbackChain extends Expression {
    private ExpressionList body;
    private ExpressionList fallback;
    private IdentifierExpression errorSource;

    public FallbackChain(ExpressionList body, ExpressionList fallback, IdentifierExpression errorSource) {
        this.body = body;
        this.fallback = fallback;
        this.errorSource = errorSource;
    }

    @Override
    public final Value evaluate(Scope2 scope, AdHandlerManager manager) {
        // Any Throwable is caught, errors included. With no fallback it is swallowed and a null
        // Value is returned, while a throw from the fallback itself propagates.
        try {
            if (body != null) {
                Scope2 innerScope = new Scope2(scope);
                return body.evaluate(innerScope, manager);
            }
        } catch (Throwable throwable) {
            if (fallback != null) {
                Map<String, Object> errorBinding = new HashMap<String, Object>();
                // Without errorSource the fallback still runs, just with an empty binding map.
                if (errorSource != null) {
                    String varName = StringPool.intern(errorSource.getText());
                    errorBinding.put(varName, throwable);
                }
                return fallback.evaluate(new Scope2(errorBinding, scope), manager);
            }
        }

        return new Value(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        FallbackChain that = (FallbackChain) obj;

        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null) return false;
        return errorSource != null ? errorSource.equals(that.errorSource) : that.errorSource == null;

    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, counting nulls as 0. With only body set, the hash
        // is body.hashCode()*961.
        int result = body != null ? body.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (errorSource != null ? errorSource.hashCode() : 0);
        return result;
    }
}
