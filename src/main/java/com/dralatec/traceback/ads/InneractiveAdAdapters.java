package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapters for the Fyber Inneractive and legacy Inneractive SDKs, created by {@link InneractiveAdapters}.
 * They register no handlers: their names are hidden strings that no file holds. Each resolves the
 * SDK class that its provider names, and reads the SDK version from that class's first String field.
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
            if (className.equals(InneractiveAdManager.class.getSimpleName())
                    || className.equals(InneractiveAdManager.class.getName())) {
                return InneractiveAdManager.class;
            }
            return null;
        }

        @Override
        public final String defaultName() {
            try {
                return (String) getAgent().getFirstFieldOfType(InneractiveAdManager.class, String.class).get(null);
            } catch (Throwable e) {
                return null;
            }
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
            if (className.equals(InneractiveAdManager.class.getSimpleName())
                    || className.equals(InneractiveAdManager.class.getName())) {
                return InneractiveAdManager.class;
            }
            return null;
        }

        @Override
        public final String defaultName() {
            try {
                return (String) getAgent().getFirstFieldOfType(InneractiveAdManager.class, String.class).get(null);
            } catch (Throwable e) {
                return null;
            }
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
            Class sdkClass = com.inneractive.api.ads.sdk.InneractiveAdManager.class;
            if (className.equals(sdkClass.getSimpleName()) || className.equals(sdkClass.getName())) {
                return sdkClass;
            }
            return null;
        }

        @Override
        public final String defaultName() {
            try {
                return (String) getAgent().getFirstFieldOfType(
                        com.inneractive.api.ads.sdk.InneractiveAdManager.class, String.class).get(null);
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
