/*
 * Carries a report's type, its string payload map and an extra value.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

public interface ReportCallback {

    void deliver(String type, Map<String, String> payload, String ext);
}
