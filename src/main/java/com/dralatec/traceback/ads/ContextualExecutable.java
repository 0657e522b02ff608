/*
 * Declares a callable that runs a named method with its arguments, an AdHandlerManager and a
 * Scope2.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface ContextualExecutable {
    Object invokeWithInterpreter(AdHandlerManager interpreter, String method, List<Object> funProperties, Scope2 scope);
}
