package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Counters of the remote configuration: keeps the configuration JSON {@link ConfigManager} applies.
 */
public final class CounterStore {
    private final RemoteConfig config;
    private JSONObject json = new JSONObject();

    public CounterStore(RemoteConfig config) {
        this.config = config;
    }

    public synchronized void applyJson(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }
}
