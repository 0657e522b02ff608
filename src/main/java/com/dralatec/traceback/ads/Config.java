package com.dralatec.traceback.ads;

/**
 * Settings the host hands to {@link ConfigManager#refresh}; passed on to {@link DeviceInfo}.
 */
public interface Config {
}
