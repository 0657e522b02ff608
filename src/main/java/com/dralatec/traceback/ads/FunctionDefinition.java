package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A script function: a name, its parameter names and a body.
 */
public class FunctionDefinition extends ScriptFunction {

    private String name;
    private final List<String> parameters;
    private final Expression body;

    public FunctionDefinition(String name, List<String> parameters, Expression body) {
        this.name = name;
        this.parameters = parameters != null ? new ArrayList<String>(parameters) : new ArrayList<String>();
        this.body = body;
    }

    @Override
    public String getName() {
        return name;
    }

    final void setName(String name) {
        this.name = name;
    }

    public final List<String> getParameters() {
        return parameters;
    }

    /**
     * Binds parameter i to argument i (null when the argument is missing) in a new Scope2 under
     * the given one and evaluates the body there. The result keeps its flags; FunctionCall clears
     * the return flag itself.
     */
    @Override
    public Value invoke(Scope2 scope, AdHandlerManager manager, List<Object> args) {
        Map<String, Object> locals = new HashMap<String, Object>();
        for (int i = 0; i < parameters.size(); i++) {
            locals.put(parameters.get(i), args != null && i < args.size() ? args.get(i) : null);
        }
        return body.evaluate(new Scope2(locals, scope), manager);
    }
}
