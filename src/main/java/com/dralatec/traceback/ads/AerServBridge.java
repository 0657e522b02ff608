package com.dralatec.traceback.ads;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the AerServ SDK, created by {@link AerServProvider}.
 * Registers no handlers: their names are hidden strings that no file holds. It resolves the SDK
 * class that the provider names, and reads the SDK version from that class's first String field.
 */
public final class AerServBridge extends BaseAdAdapter {
    public AerServBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Class findClass(String className) {
        if (className.equals(UrlBuilder.class.getSimpleName()) || className.equals(UrlBuilder.class.getName())) {
            return UrlBuilder.class;
        }
        return null;
    }

    @Override
    public final String defaultName() {
        try {
            return (String) getAgent().getFirstFieldOfType(UrlBuilder.class, String.class).get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    final Map<String, Handler> createHandlers() {
        return new HashMap<>();
    }
}
