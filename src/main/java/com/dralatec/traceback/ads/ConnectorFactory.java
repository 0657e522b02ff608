/*
 * Picks the SDK initializer from Prode.isEnabled(): DefaultSdkLoader when true, otherwise
 * ReflectiveSdkLoader, both given the same context and agent.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class ConnectorFactory {
    public static SdkInitializer createConnector(Context context, EventDispatcher agent) {
        if (Prode.isEnabled()) {
            return new SdkInitializer.DefaultSdkLoader(context, agent);
        } else {
            return new SdkInitializer.ReflectiveSdkLoader(context, agent);
        }
    }
}
