package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sink that takes the library's events on their way to the server. The host agent
 * implements it and hands it in (SdkInitializer, ConnectorFactory, EventTracker).
 */
public interface EventDispatcher {
    // The field names are hidden strings; each constant holds its own name instead.
    String KEY_EVENT = "KEY_EVENT";
    String KEY_NAME = "KEY_NAME";
    String KEY_CATEGORY = "KEY_CATEGORY";
    String KEY_VALUE = "KEY_VALUE";

    /**
     * Hands a named event to the server side.
     *
     * @param name the event name.
     * @param data the event data.
     */
    void logEvent(String name, JSONObject data);

    /**
     * Hands a keyed event to the server side, with the location fields taken out of its data.
     *
     * @param key the event key.
     * @param data the event data.
     * @param geoData the location fields of the event.
     */
    void recordEvent(String key, JSONObject data, JSONObject geoData);

    /**
     * Builds the JSON of a tracked event: a copy of {@code data} (if any) with the event key,
     * name, category and value added.
     */
    static JSONObject buildEventJson(String eventKey, String name, String category, String value, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            if (data != null) {
                JsonUtils.merge(json, data);
            }
            json.put(KEY_EVENT, eventKey);
            json.put(KEY_NAME, name);
            json.put(KEY_CATEGORY, category);
            json.put(KEY_VALUE, value);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
