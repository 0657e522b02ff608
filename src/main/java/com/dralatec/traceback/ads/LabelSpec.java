package com.dralatec.traceback.ads;

/**
 * Receives a string that was fetched asynchronously (web-view script, connector config, ad URL).
 */
public interface LabelSpec {
    void onResult(String result);
}
