package com.dralatec.traceback.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of the configuration request ({@link ConfigManager#refresh}): the app's package
 * description and the device's display, memory, battery, network and location data.
 */
public final class DeviceInfo {
    private final Context context;

    /**
     * @param config the host's settings; {@link Config} has no members, so nothing is read from it.
     */
    public DeviceInfo(Context context, Config config) {
        this.context = context;
    }

    /**
     * Copies {@code base} and adds the package, display, memory and battery data to it.
     *
     * @param base the fields to start from.
     * @param settings the connection settings (may be null).
     * @param includeNetwork whether the network, Wi-Fi, SIM and traffic data and the connection settings are added.
     * @param includeLocation whether the last known location is added.
     * @return the request body.
     */
    public JSONObject collectInfo(JSONObject base, JSONObject settings, boolean includeNetwork, boolean includeLocation)
            throws JSONException {
        JSONObject json = new JSONObject(base != null ? base.toString() : "{}");
        AppInfo2.putPackageInfo(context, json);
        DeviceInfo2.initFromApplication((Application) context.getApplicationContext());
        DeviceInfo2.putDisplayInfo(json);
        DeviceInfo2.putMemoryInfo(context, json);
        DeviceInfo2.updateBatteryInfo(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        DeviceInfo2.putBatteryInfo(json);
        if (includeNetwork) {
            DeviceInfo2.putNetworkInfo(context, json, true);
            DeviceInfo2.putWifiInfo(context, json);
            DeviceInfo2.putNetworkSpeed(json);
            if (settings != null) {
                JsonUtils.merge(json, settings);
            }
        }
        if (includeLocation) {
            DeviceInfo2.putLastKnownLocation(context, json);
        }
        return json;
    }
}
