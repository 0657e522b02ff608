package com.dralatec.traceback.ads;

import java.util.Collection;
import java.util.Map;

/**
 * What a module Scope reads from its definitions.
 */
public interface ModuleDefinition {

    String getName();

    Collection<String> getTags();

    Collection<ActionSpec> getSteps();

    /** Values are ConfigEntry. */
    Map<String, ?> getObjects();

    /** Values are FunctionDefinition. */
    Map<String, ?> getFunctions();
}
