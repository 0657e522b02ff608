package com.dralatec.traceback.ads;

/**
 * One step of a module (ModuleDefinition.getSteps). No caller reads a member of it.
 */
public final class ActionSpec {
}
