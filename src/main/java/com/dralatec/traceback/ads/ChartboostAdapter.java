package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the Chartboost SDK, created by {@link ChartboostSpec}.
 * Registers no handlers: their names are hidden strings that no file holds. It resolves the SDK
 * class that the provider names, and reads the SDK version from that class's first String field.
 */
public final class ChartboostAdapter extends BaseAdAdapter {
    public ChartboostAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Class findClass(String className) {
        if (className.equals(Chartboost.class.getSimpleName()) || className.equals(Chartboost.class.getName())) {
            return Chartboost.class;
        }
        return null;
    }

    @Override
    public final String defaultName() {
        try {
            return (String) getAgent().getFirstFieldOfType(Chartboost.class, String.class).get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    final Map<String, Handler> createHandlers() {
        return new HashMap<>();
    }
}
