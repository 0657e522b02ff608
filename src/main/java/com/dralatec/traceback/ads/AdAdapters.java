package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapters for the Smaato SDKs, created by {@link AdProviders}.
 * They register no handlers: their names and classes are hidden strings that no file holds.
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
            return null;
        }

        @Override
        public final String defaultName() {
            // The Smaato stand-in has no version API.
            return null;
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
            return null;
        }

        @Override
        public final String defaultName() {
            // The Smaato stand-in has no version API.
            return null;
        }

        @Override
        final Map<String, Handler> createHandlers() {
            return new HashMap<>();
        }
    }
}
