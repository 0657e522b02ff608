package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Exposes the handler manager's current JSON payload.
 */
public final class JsonAccessor extends ReflectionBase {
    public static JSONObject currentJsonOf(
    AdHandlerManager handlerManager
    ) {
        return handlerManager.getCurrentJson();
    }
}
