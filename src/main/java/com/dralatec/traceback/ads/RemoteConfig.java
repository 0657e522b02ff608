package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the remote configuration: refresh and request timeouts and the ad domains.
 * Nothing in this tree sets them, so the getters hand back the defaults ConfigManager uses.
 */
public final class RemoteConfig {
    private final List<ResourceLoader> loaders = new ArrayList<>();
    private int timeout = 500;
    private int requestTimeout = 10000;
    private String primaryDomain = "";
    private String secondaryDomain = "";

    public RemoteConfig() {
    }

    /**
     * Registers a loader that fetches remote settings.
     */
    public synchronized void loadSettings(ResourceLoader loader) {
        if (loader != null && !loaders.contains(loader)) {
            loaders.add(loader);
        }
    }

    public synchronized int getTimeout() {
        return timeout;
    }

    public synchronized int getRequestTimeout() {
        return requestTimeout;
    }

    public synchronized String getPrimaryDomain() {
        return primaryDomain;
    }

    public synchronized String getSecondaryDomain() {
        return secondaryDomain;
    }
}
