package com.dralatec.traceback.ads;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapters for the Smaato SDKs, created by {@link AdProviders}.
 * They register no handlers: their names are hidden strings that no file holds. Each resolves the
 * SDK class that its provider names, and reads the SDK version from that class's first String field.
 */
public final class AdAdapters {
    private AdAdapters() {
    }

    // Adapter for the Smaato SDK (com.smaato.sdk), created by AdProviders.SmaatoProvider.
    public static final class SmaatoAdapter extends BaseAdAdapter {
        public SmaatoAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClass(String className) {
            if (className.equals(SmaatoSdk.class.getSimpleName()) || className.equals(SmaatoSdk.class.getName())) {
                return SmaatoSdk.class;
            }
            return null;
        }

        @Override
        public final String defaultName() {
            try {
                return (String) getAgent().getFirstFieldOfType(SmaatoSdk.class, String.class).get(null);
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        final Map<String, Handler> createHandlers() {
            return new HashMap<>();
        }
    }

    // Adapter for the Smaato banner SDK (com.smaato.soma), created by AdProviders.BannerProvider.
    public static final class BannerAdapter extends BaseAdAdapter {
        public BannerAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClass(String className) {
            if (className.equals(Values.class.getSimpleName()) || className.equals(Values.class.getName())) {
                return Values.class;
            }
            return null;
        }

        @Override
        public final String defaultName() {
            try {
                return (String) getAgent().getFirstFieldOfType(Values.class, String.class).get(null);
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        final Map<String, Handler> createHandlers() {
            return new HashMap<>();
        }
    }
}
