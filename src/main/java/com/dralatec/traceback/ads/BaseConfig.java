package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the configuration JSON that {@link ConfigManager} loads (from the local store or the
 * server) and the {@link RemoteConfig} it works with.
 */
public abstract class BaseConfig {
    // The field name is a hidden string; the constant holds its own name instead.
    static final String KEY_PREFIX = "KEY_PREFIX";

    private JSONObject configJson = new JSONObject();
    private RemoteConfig remoteConfig;

    /**
     * Replaces the configuration JSON.
     *
     * @param json the configuration JSON; null keeps an empty one.
     */
    public void applyJson(JSONObject json) {
        synchronized (this) {
            configJson = json != null ? json : new JSONObject();
        }
    }

    final synchronized JSONObject getConfigJson() {
        return configJson;
    }

    final synchronized RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    final synchronized void setRemoteConfig(RemoteConfig config) {
        this.remoteConfig = config;
    }

    /**
     * @return a copy of the configuration JSON.
     */
    public final JSONObject toJson() {
        try {
            return new JSONObject(getConfigJson().toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * @return the prefix inserted into resource keys, or null if the configuration has none.
     */
    public final String getKeyPrefix() {
        return getConfigJson().optString(KEY_PREFIX, null);
    }

    /**
     * @return the network settings (domains); an empty {@link RemoteConfig} before init.
     */
    public final RemoteConfig getNetworkConfig() {
        RemoteConfig config = getRemoteConfig();
        return config != null ? config : new RemoteConfig();
    }
}
