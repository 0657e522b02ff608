package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * User settings of the remote configuration: applies the configuration JSON that
 * {@link ConfigManager} applies to the {@link RemoteConfig} it is given (timeouts and domains).
 */
public final class TraceSettings {
    private final RemoteConfig config;

    public TraceSettings(RemoteConfig config) {
        this.config = config;
    }

    public void applyJson(JSONObject json) {
        config.applyJson(json);
    }
}
