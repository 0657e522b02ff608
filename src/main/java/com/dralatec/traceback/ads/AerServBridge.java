package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the AerServ SDK, created by {@link AerServProvider}.
 * Registers no handlers: their names and classes are hidden strings that no file holds.
 */
public final class AerServBridge extends BaseAdAdapter {
    public AerServBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Class findClass(String className) {
        return null;
    }

    @Override
    public final String defaultName() {
        // The AerServ stand-in has no version API.
        return null;
    }

    @Override
    final Map<String, Handler> createHandlers() {
        return new HashMap<>();
    }
}
