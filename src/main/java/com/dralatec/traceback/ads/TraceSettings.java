package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * User settings of the remote configuration: keeps the configuration JSON {@link ConfigManager} applies.
 */
public final class TraceSettings {
    private final RemoteConfig config;
    private JSONObject json = new JSONObject();

    public TraceSettings(RemoteConfig config) {
        this.config = config;
    }

    public synchronized void applyJson(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }
}
