package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Feature flags of the remote configuration. Nothing in the library reads a flag, so the
 * configuration JSON {@link ConfigManager} applies is not kept.
 */
public final class FlagStore {

    public FlagStore(RemoteConfig config) {
    }

    public void applyJson(JSONObject json) {
    }
}
