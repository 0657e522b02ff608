package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Settings of the remote configuration: refresh and request timeouts and the ad domains, taken
 * from the configuration JSON that {@link TraceSettings} applies. Until then, and for a key the
 * JSON lacks, the getters hand back the defaults ConfigManager uses.
 */
public final class RemoteConfig {
    // The real keys are hidden strings: each constant holds its own name.
    static final String KEY_TIMEOUT = "KEY_TIMEOUT";
    static final String KEY_REQUEST_TIMEOUT = "KEY_REQUEST_TIMEOUT";
    static final String KEY_PRIMARY_DOMAIN = "KEY_PRIMARY_DOMAIN";
    static final String KEY_SECONDARY_DOMAIN = "KEY_SECONDARY_DOMAIN";

    private int timeout = 500;
    private int requestTimeout = 10000;
    private String primaryDomain = "";
    private String secondaryDomain = "";

    public RemoteConfig() {
    }

    /**
     * Takes the timeouts and domains from the configuration JSON.
     */
    public synchronized void applyJson(JSONObject json) {
        timeout = json.optInt(KEY_TIMEOUT, 500);
        requestTimeout = json.optInt(KEY_REQUEST_TIMEOUT, 10000);
        primaryDomain = json.optString(KEY_PRIMARY_DOMAIN, "");
        secondaryDomain = json.optString(KEY_SECONDARY_DOMAIN, "");
    }

    /**
     * Called with the agent's resource loader when it is made. ResourceLoader takes no settings,
     * so nothing is kept.
     */
    public void loadSettings(ResourceLoader loader) {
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
