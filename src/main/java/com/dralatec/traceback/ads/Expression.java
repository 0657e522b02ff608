package com.dralatec.traceback.ads;

/**
 * Represents an instruction in the VM.
 */
public abstract class Expression
{

    /**
     * @param scope - reference to scope in AST, used to store variables
     * @param adHandlerManager - reference to the ad handler manager
     * @return resulting evaluated expression
     */
    public abstract Value evaluate(Scope2 scope, AdHandlerManager adHandlerManager);

}
