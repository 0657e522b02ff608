/*
 * Single-method contract mapping a property name and JSON object to a JSON object.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public interface JsonProcessor {
    JSONObject process(String property, JSONObject json);
}
