package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of the configuration request ({@link ConfigManager#refresh}).
 */
public final class DeviceInfo {
    private final Context context;
    private final Config config;

    public DeviceInfo(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Copies {@code base} and adds the connection settings to it.
     *
     * @param base the fields to start from.
     * @param settings the connection settings (may be null).
     * @param includeNetwork whether the connection settings are added.
     * @param includeLocation unused here: no location is collected.
     * @return the request body.
     */
    public JSONObject collectInfo(JSONObject base, JSONObject settings, boolean includeNetwork, boolean includeLocation)
            throws JSONException {
        JSONObject json = new JSONObject(base != null ? base.toString() : "{}");
        if (includeNetwork && settings != null) {
            JsonUtils.merge(json, settings);
        }
        return json;
    }
}
