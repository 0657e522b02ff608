/*
 * Declares a callable that runs a named method with its arguments, an EventCallback and a Scope2.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface Executable {
    Object invoke(String method, List<Object> funProperties, EventCallback eventHandler, Scope2 scope);
}
