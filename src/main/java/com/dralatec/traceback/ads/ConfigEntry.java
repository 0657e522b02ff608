/*
 * Holds an integration name and a key with a JSON block. The fields are final and set only by the
 * constructor, but the JSONObject reference is kept as given, so changes made through it show
 * here.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * A named JSON block of an integration's configuration.
 */
public final class ConfigEntry {

    private final String integrationName;
    private final String key;
    private final JSONObject value;

    public ConfigEntry(String integrationName, String key, JSONObject value) {
        this.integrationName = integrationName;
        this.key = key;
        this.value = value;
    }

    public String getIntegrationName() {
        return integrationName;
    }

    public String getKey() {
        return key;
    }

    public JSONObject getValue() {
        return value;
    }
}
