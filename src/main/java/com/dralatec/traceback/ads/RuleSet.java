package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The script functions of one integration, by name, over the set of an enclosing one.
 */
public class RuleSet {

    private final Map<String, FunctionDefinition> rules = new HashMap<String, FunctionDefinition>();
    private final RuleSet parent;
    // Always true at the one call site (IntegrationConfig); what it switches is unknown.
    private final boolean option;
    private final List<String> declared = new ArrayList<String>();

    /**
     * Keeps the FunctionDefinition values of the map; null values (rules that failed to parse)
     * are skipped. A function without a name takes its key.
     */
    public RuleSet(Map<String, Object> rules, RuleSet parent, boolean option) {
        if (rules != null) {
            for (Map.Entry<String, Object> entry : rules.entrySet()) {
                if (entry.getValue() instanceof FunctionDefinition) {
                    FunctionDefinition function = (FunctionDefinition) entry.getValue();
                    if (function.getName() == null) {
                        function.setName(entry.getKey());
                    }
                    this.rules.put(entry.getKey(), function);
                }
            }
        }
        this.parent = parent;
        this.option = option;
    }

    /**
     * The function of that name here, else in the enclosing sets; null when none has it.
     */
    public FunctionDefinition lookup(String name) {
        for (RuleSet set = this; set != null; set = set.parent) {
            FunctionDefinition function = set.rules.get(name);
            if (function != null) {
                return function;
            }
        }
        return null;
    }

    /**
     * The enclosing set.
     */
    public RuleSet getRegistry() {
        return parent;
    }

    /**
     * The names listed by the configuration beside the rules, in their order.
     */
    public List<String> getDeclared() {
        return declared;
    }

    /**
     * Records names listed by the configuration beside the rules.
     */
    public void declareAll(List names) {
        if (names != null) {
            for (Object name : names) {
                declared.add((String) name);
            }
        }
    }
}
