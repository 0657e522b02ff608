package com.dralatec.traceback.ads;

import java.util.List;

/**
 * A function of the script VM that Android listeners and scripts call back.
 */
public abstract class ScriptFunction {

    public abstract String getName();

    /**
     * Runs the function with the given arguments in a new scope under the given one.
     */
    public abstract Value invoke(Scope2 scope, AdHandlerManager manager, List<Object> args);
}
