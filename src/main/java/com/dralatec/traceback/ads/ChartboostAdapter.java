package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the Chartboost SDK, created by {@link ChartboostSpec}.
 * Registers no handlers: their names and classes are hidden strings that no file holds.
 */
public final class ChartboostAdapter extends BaseAdAdapter {
    public ChartboostAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Class findClass(String className) {
        return null;
    }

    @Override
    public final String defaultName() {
        // The Chartboost stand-in has no version API.
        return null;
    }

    @Override
    final Map<String, Handler> createHandlers() {
        return new HashMap<>();
    }
}
