package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapters for the Fyber Inneractive and legacy Inneractive SDKs, created by {@link InneractiveAdapters}.
 * They register no handlers: their names and classes are hidden strings that no file holds.
 */
public final class InneractiveAdAdapters {
    private InneractiveAdAdapters() {
    }

    // Adapter for com.fyber.inneractive when its video view listener is present (InneractiveSdkInfo).
    public static final class FyberVideoAdapter extends BaseAdAdapter {
        public FyberVideoAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClass(String className) {
            return null;
        }

        @Override
        public final String defaultName() {
            // The Fyber stand-in has no version API.
            return null;
        }

        @Override
        final Map<String, Handler> createHandlers() {
            return new HashMap<>();
        }
    }

    // Adapter for com.fyber.inneractive without the video view listener (InneractiveSdkInfo).
    public static final class FyberAdapter extends BaseAdAdapter {
        public FyberAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClass(String className) {
            return null;
        }

        @Override
        public final String defaultName() {
            // The Fyber stand-in has no version API.
            return null;
        }

        @Override
        final Map<String, Handler> createHandlers() {
            return new HashMap<>();
        }
    }

    // Adapter for the legacy com.inneractive.api.ads.sdk (LegacyInneractiveSdkInfo).
    public static final class LegacyInneractiveAdapter extends BaseAdAdapter {
        public LegacyInneractiveAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClass(String className) {
            return null;
        }

        @Override
        public final String defaultName() {
            // The Inneractive stand-in has no version API.
            return null;
        }

        @Override
        final Map<String, Handler> createHandlers() {
            return new HashMap<>();
        }
    }
}
