package com.dralatec.traceback.ads;

import java.util.List;

/**
 * A script function as ExpressionParser builds it from one rule text.
 */
public class Rule extends FunctionDefinition {

    public Rule(String name, List<String> parameters, Expression body) {
        super(name, parameters, body);
    }
}
