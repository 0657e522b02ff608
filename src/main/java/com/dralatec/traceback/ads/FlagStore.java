package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Feature flags of the remote configuration: keeps the configuration JSON {@link ConfigManager} applies.
 */
public final class FlagStore {
    private final RemoteConfig config;
    private JSONObject json = new JSONObject();

    public FlagStore(RemoteConfig config) {
        this.config = config;
    }

    public synchronized void applyJson(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }
}
