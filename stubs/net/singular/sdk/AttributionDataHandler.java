// Stand-in for the Singular SDK: only the members this library calls; reports no attribution of its own.
package net.singular.sdk;

import org.json.JSONObject;

public interface AttributionDataHandler {
    void handle(JSONObject attributionData);
}
