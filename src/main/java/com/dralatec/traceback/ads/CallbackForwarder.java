/*
 * Adapts a FunctionDefinition to the JsonProcessor interface. Each process call packs the identity
 * string and the JSON into a two-element argument list, invokes the stored function with the
 * stored receiver and handler manager, and casts the function's value to JSONObject.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter that forwards JSON payloads to a function definition.
 */
final class CallbackForwarder implements JsonProcessor {
    private ConnectorHelper helper;
    private FunctionDefinition method;
    private Scope2 receiver;
    private AdHandlerManager context;

    CallbackForwarder(
        ConnectorHelper helper, FunctionDefinition method, Scope2 receiver,
        AdHandlerManager context
    ) {
        this.helper = helper;
        this.method = method;
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final JSONObject process(
        String identity, JSONObject json
    ) {
        List<Object> args = Arrays.asList(new Object[] {identity, json});
        // A returned value that is not a JSONObject causes a ClassCastException here; a null value
        // passes through as null.
        return (JSONObject) (method.invoke(receiver, context, args).getValue());
    }
}
