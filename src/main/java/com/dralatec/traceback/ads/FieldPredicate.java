/*
 * Decides whether a field, given through its FieldAccessor, passes a test.
 */
package com.dralatec.traceback.ads;

/**
 * 字段谓词
 *
 */
public interface FieldPredicate {

    boolean matches(FieldAccessor fieldAccessor);
}
