/*
 * Callback that receives an event name with its list of arguments.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface EventCallback {
    void onEvent(String evname, List<Object> args);
}
