package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Counters of the remote configuration. Nothing in the library reads a counter, so the
 * configuration JSON {@link ConfigManager} applies is not kept.
 */
public final class CounterStore {

    public CounterStore(RemoteConfig config) {
    }

    public void applyJson(JSONObject json) {
    }
}
