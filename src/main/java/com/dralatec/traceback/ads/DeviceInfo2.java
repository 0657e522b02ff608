/*
 * Gathers device and environment facts (identifiers, OS version, screen size, location, memory,
 * download rate, battery, mobile network, Wi-Fi and country) and either returns them or writes
 * them into a JSONObject the caller supplies. Identifier and country lookups are cached in static
 * fields after their first success, while display size lives in one shared JSONObject that holds
 * -1 placeholders until initFromActivity or initFromApplication loads real metrics. Battery data
 * is a snapshot that updateBatteryInfo stores and putBatteryInfo copies out, both under a lock on
 * UrlHelper.class. JSON keys, service and permission names and log texts all come from
 * decodeString, so the static initializer must fill the decode table before any other call. Two
 * static counters are stepped in many methods, and their parity chooses between branches.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dralatec.traceback.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo2 {
    /**
     * Char source indexed by decodeString; filled once by loadDecodeTable from the static
     * initializer.
     */
    private static char[] sDecodeTable;

    /**
     * Replaced as a whole by updateBatteryInfo and read by putBatteryInfo, both holding the
     * UrlHelper.class lock rather than this class's lock; null until the first update.
     */
    private static JSONObject sBatteryInfo = null;

    /**
     * Null means not looked up yet, and an empty string means a lookup ran and found nothing, so a
     * failed lookup is not repeated.
     */
    private static String sAdvertisingId = null;
    /**
     * Once set, including to the decoded default, it is never read from settings again.
     */
    private static String sAndroidId = null;

    /**
     * Set back to null when no source yields a code, so the next getCountryCode2 call tries again.
     */
    private static String sCountryCode = null;
    /**
     * Created lazily by getDisplayInfo and updated in place by loadDisplayMetrics; putDisplayInfo
     * hands out this same instance.
     */
    private static JSONObject sDisplayInfo = null;

    // Counters that select the branches taken throughout this class.
    private static int sCursor;
    /**
     * Multiplied by each char's index inside decodeString; set together with the table.
     */
    private static long sDecodeKey;
    private static int sSlot = 1;

    static {
        loadDecodeTable();
        // Each counter step adds a constant to one counter and stores the result mod 128 in the
        // other, so both stay within 0..127.
        int i = sCursor + 87;
        sSlot = i % 128;
        int i2 = i % 2;
    }

    /**
     * Reads a secure setting once and caches it; the counter parity picks which of two decoded
     * setting names is passed.
     */
    public static String getAndroidId(Context context) {
        if (sAndroidId == null) {
            int i = sCursor + 9;
            sSlot = i % 128;
            boolean empty;
            if (i % 2 != 0) {
                sAndroidId = Settings.Secure.getString(context.getContentResolver(), decodeString(0, '\u5c84', 10).intern());
                empty = TextUtils.isEmpty(sAndroidId);
            } else {
                sAndroidId = Settings.Secure.getString(context.getContentResolver(), decodeString(0, '\u5c84', 67).intern());
                empty = TextUtils.isEmpty(sAndroidId);
            }
            // A null or empty setting is logged and replaced by a fixed decoded value, so this
            // method does not return null.
            if (empty) {
                LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(28, '\0', 25).intern());
                sAndroidId = decodeString(53, '\u4173', 7).intern();
                int i2 = sSlot + 95;
                sCursor = i2 % 128;
                int i3 = i2 % 2;
            }
        }
        return sAndroidId;
    }

    /**
     * On the first call asks Google Play services for the advertising ID; that call blocks, and on
     * the main thread it throws IllegalStateException, which here routes to
     * getFallbackAdvertisingId.
     */
    public static String getAdvertisingId(Context context) {
        if (sAdvertisingId == null) {
            int i = sSlot + 115;
            sCursor = i % 128;
            boolean even = i % 2 == 0;
            try {
                if (even) {
                    sAdvertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                } else {
                    sAdvertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    int length = ((Object[]) null).length;
                }
            } catch (Error e) {
                sAdvertisingId = getFallbackAdvertisingId(context, e);
            } catch (Exception e) {
                sAdvertisingId = getFallbackAdvertisingId(context, e);
            }
            // Storing an empty string marks the lookup as done, so later calls skip straight to
            // the check below.
            if (sAdvertisingId == null) {
                int i2 = sSlot + 31;
                sCursor = i2 % 128;
                int i3 = i2 % 2;
                sAdvertisingId = "";
            }
        }
        // An empty cached ID is reported as null; getDeviceId relies on that null to switch to the
        // Android ID.
        if (TextUtils.isEmpty(sAdvertisingId)) {
            int i = sSlot + 43;
            sCursor = i % 128;
            if (i % 2 != 0) {
                int i2 = 53 / 0;
            }
            return null;
        }
        String advertisingId = sAdvertisingId;
        int i = sCursor + 41;
        sSlot = i % 128;
        int i2 = i % 2;
        return advertisingId;
    }

    /**
     * Not cached: each call queries Play services again, and any Exception is reported as false,
     * the same answer as tracking not being limited.
     */
    public static boolean isAdTrackingLimited(Context context) {
        int i = sSlot + 23;
        sCursor = i % 128;
        int i2 = i % 2;
        boolean isLimitAdTrackingEnabled;
        try {
            isLimitAdTrackingEnabled = AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        } catch (Exception e) {
            return false;
        }
        int i3 = sSlot + 77;
        sCursor = i3 % 128;
        int i4 = i3 % 2;
        return isLimitAdTrackingEnabled;
    }

    /**
     * Returns the advertising ID when one is known, otherwise the Android ID or its decoded
     * default, so the result is not null.
     */
    public static String getDeviceId(Context context) {
        String str = getAdvertisingId(context);
        if (str == null) {
            int i = sCursor + 3;
            sSlot = i % 128;
            if (i % 2 == 0) {
                str = getAndroidId(context);
                ((DeviceInfo2) null).superHashCode();
            } else {
                str = getAndroidId(context);
            }
            int i2 = sSlot + 27;
            sCursor = i2 % 128;
            int i3 = i2 % 2;
        }
        return str;
    }

    /**
     * Logs a warning and then tries AdInfoLoader; the Throwable th is used only for logging, never
     * rethrown, and null comes back when the loader fails too.
     */
    private static String getFallbackAdvertisingId(Context context, Throwable th) {
        int i = sCursor + 43;
        sSlot = i % 128;
        if (i % 2 == 0) {
            LogUtils.LogWarning(decodeString(53, '\0', 119).intern(), decodeString(116, '\u6369', 127).intern());
        } else {
            LogUtils.LogWarning(decodeString(10, '\0', 18).intern(), decodeString(60, '\u6369', 56).intern());
        }
        String adId;
        try {
            AdInfoLoader.AdInfo load = AdInfoLoader.load(context);
            adId = load.getAdId();
        } catch (Exception e) {
            LogUtils.LogWarning(decodeString(10, '\0', 18).intern(), decodeString(116, '\0', 58).intern());
            // The stack trace of the original Play services failure is logged only when debug
            // logging is switched on.
            if (LogUtils.logDebug) {
                Log.w(decodeString(10, '\0', 18).intern(), th);
            }
            return null;
        }
        int i2 = sCursor + 1;
        sSlot = i2 % 128;
        if (i2 % 2 != 0) {
            return adId;
        }
        ((DeviceInfo2) null).superHashCode();
        return adId;
    }

    /**
     * Returns the user-visible release string from Build.VERSION.RELEASE, not the numeric API
     * level.
     */
    public static String getOsVersion() {
        int i = sSlot + 97;
        sCursor = i % 128;
        int i2 = i % 2;
        String version = Build.VERSION.RELEASE;
        int i3 = sCursor + 109;
        sSlot = i3 % 128;
        if (i3 % 2 != 0) {
            return version;
        }
        int length = ((Object[]) null).length;
        return version;
    }

    /**
     * Stores the shared display object itself, so a later loadDisplayMetrics update also shows in
     * a json that already holds it; a JSONException leaves json unchanged.
     */
    public static void putDisplayInfo(JSONObject json) {
        int i = sSlot + 3;
        sCursor = i % 128;
        int i2 = i % 2;
        try {
            json.put(decodeString(174, '\0', 4).intern(), getDisplayInfo());
        } catch (JSONException e) {
            return;
        }
        int i3 = sSlot + 13;
        sCursor = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Synchronized on the class, like initFromActivity and loadDisplayMetrics, so creating and
     * filling the shared object cannot interleave.
     */
    private static synchronized JSONObject getDisplayInfo() {
        int i = sSlot + 61;
        sCursor = i % 128;
        int i2 = i % 2;
        if (sDisplayInfo == null) {
            sDisplayInfo = new JSONObject();
            try {
                // Width and height both start at -1, meaning unknown, until real metrics replace
                // them under the same two keys.
                sDisplayInfo.put(decodeString(178, '\0', 1).intern(), -1);
                sDisplayInfo.put(decodeString(179, '\0', 1).intern(), -1);
            } catch (JSONException e) {
                // the keys are never null, so put does not fail here
            }
        }
        JSONObject displayInfo = sDisplayInfo;
        int i3 = sSlot + 1;
        sCursor = i3 % 128;
        int i4 = i3 % 2;
        return displayInfo;
    }

    /**
     * Uses the application context, not the activity, to read display metrics; a null activity is
     * ignored.
     */
    public static synchronized void initFromActivity(Activity activity) {
        int i = sCursor + 23;
        sSlot = i % 128;
        int i2 = i % 2;
        if (activity != null) {
            loadDisplayMetrics(activity.getApplicationContext());
            int i3 = sSlot + 115;
            sCursor = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Not synchronized itself, but loadDisplayMetrics is, so concurrent calls still fill the
     * display object one at a time.
     */
    public static void initFromApplication(Application application) {
        if (application != null) {
            int i = sSlot + 13;
            sCursor = i % 128;
            int i2 = i % 2;
            loadDisplayMetrics(application.getApplicationContext());
        }
        int i = sSlot + 103;
        sCursor = i % 128;
        int i2 = i % 2;
    }

    /**
     * A null context, null Resources or null DisplayMetrics leaves the object unchanged; otherwise
     * the two placeholders become pixel sizes, e.g. a 1080 by 2400 screen stores 1080 and 2400.
     */
    private static synchronized void loadDisplayMetrics(Context context) {
        if (context != null) {
            Resources resources;
            try {
                resources = context.getResources();
                if (resources == null) {
                    return;
                }
            } catch (Exception e) {
                LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(180, '\0', 44).intern(), e);
                return;
            }
            int i = sSlot + 21;
            sCursor = i % 128;
            int i2 = i % 2;
            try {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Without metrics the -1 placeholders stay in place.
                if (displayMetrics != null) {
                    try {
                        JSONObject displayInfo = getDisplayInfo();
                        displayInfo.put(decodeString(178, '\0', 1).intern(), displayMetrics.widthPixels);
                        displayInfo.put(decodeString(179, '\0', 1).intern(), displayMetrics.heightPixels);
                    } catch (Exception e) {
                        // Fails only after the lookups above; if the width was stored before the
                        // failure, that width is kept.
                        LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(224, '\0', 25).intern(), e);
                        return;
                    }
                }
            } catch (Exception e) {
                LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(180, '\0', 44).intern(), e);
                return;
            }
            int i3 = sCursor + 95;
            sSlot = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Checks a permission through AppInfo2, then stores one string of six values joined by a
     * decoded separator: latitude, longitude, accuracy, altitude, speed and bearing, e.g. 48.1,
     * 11.5, 20.0, 0.0, 0.0, 0.0 in that order.
     */
    public static void putLastKnownLocation(Context context, JSONObject json) {
        int i = sCursor + 109;
        sSlot = i % 128;
        try {
            LocationManager locationManager;
            boolean hasPermission;
            if (i % 2 != 0) {
                locationManager = (LocationManager) context.getSystemService(decodeString(249, '\u011b', 8).intern());
                hasPermission = AppInfo2.hasPermission(context, decodeString(257, '\u1b71', 39).intern());
            } else {
                locationManager = (LocationManager) context.getSystemService(decodeString(32431, '\u011b', 69).intern());
                hasPermission = AppInfo2.hasPermission(context, decodeString(18201, '\u1b71', 113).intern());
            }
            if (hasPermission) {
                Location lastKnownLocation = locationManager.getLastKnownLocation(decodeString(296, '\ucb72', 7).intern());
                // A provider with no fix yet adds nothing to json.
                if (lastKnownLocation != null) {
                    String str = decodeString(303, '\0', 4).intern();
                    String separator = decodeString(338, '\u4735', 1).intern();
                    json.put(str, new StringBuilder().append(lastKnownLocation.getLatitude()).append(separator).append(lastKnownLocation.getLongitude()).append(separator).append(lastKnownLocation.getAccuracy()).append(separator).append(lastKnownLocation.getAltitude()).append(separator).append(lastKnownLocation.getSpeed()).append(separator).append(lastKnownLocation.getBearing()).toString());
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from the location call, is logged with its
            // message, and json keeps whatever it held before.
            LogUtils.LogError(decodeString(10, '\0', 18).intern(), new StringBuilder().append(decodeString(307, '\u55ee', 31).intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        int i2 = sCursor + 9;
        sSlot = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Sizes are converted from bytes to MiB by integer division by 1048576 (2 to the 20th), which
     * truncates, e.g. availMem 3221225472 gives 3072.
     */
    public static void putMemoryInfo(Context context, JSONObject json) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(decodeString(339, '\udb24', 8).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            json.put(decodeString(347, '\uc9aa', 4).intern(), memoryInfo.availMem / 1048576L);
            json.put(decodeString(351, '\0', 4).intern(), memoryInfo.threshold / 1048576L);
            // The low-memory flag is written only when it is true, so a missing entry means false.
            if (memoryInfo.lowMemory) {
                int i = sCursor + 53;
                sSlot = i % 128;
                int i2 = i % 2;
                json.put(decodeString(355, '\ue662', 4).intern(), memoryInfo.lowMemory);
                int i3 = sSlot + 51;
                sCursor = i3 % 128;
                int i4 = i3 % 2;
            }
            // MemoryInfo.totalMem exists only from API 16 (JELLY_BEAN), so older devices get no
            // total.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int i = sCursor + 75;
                sSlot = i % 128;
                if (i % 2 == 0) {
                    json.put(decodeString(1488, '\0', 5).intern(), memoryInfo.totalMem * 1048576L);
                } else {
                    // Total memory in MiB, like the two sizes above.
                    json.put(decodeString(359, '\0', 4).intern(), memoryInfo.totalMem / 1048576L);
                }
            }
        } catch (Throwable th) {
            LogUtils.LogError(decodeString(10, '\0', 18).intern(), new StringBuilder().append(decodeString(363, '\u6261', 28).intern()).append(th.getLocalizedMessage()).toString());
        }
    }

    /**
     * Blocks the calling thread for about one second between two readings of total received bytes,
     * then stores the rate in bytes per second and the second reading.
     */
    public static void putNetworkSpeed(JSONObject json) {
        try {
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            long currentTimeMillis = System.currentTimeMillis();
            SystemClock.sleep(1000L);
            long currentTimeMillis2 = System.currentTimeMillis();
            // -1 is TrafficStats.UNSUPPORTED; when the first reading returns it, nothing is
            // written.
            if (totalRxBytes != -1L) {
                int i = sSlot + 67;
                sCursor = i % 128;
                int i2 = i % 2;
                long totalRxBytes2 = TrafficStats.getTotalRxBytes();
                // Scales the byte delta to one second: 500000 bytes over 1000 ms gives 500000 *
                // (1000 / 1000) = 500000, and over 1250 ms gives round(500000 * 0.8) = 400000.
                int round = Math.round((totalRxBytes2 - totalRxBytes) * (1000.0f / (currentTimeMillis2 - currentTimeMillis)));
                json.put(decodeString(391, '\0', 4).intern(), round);
                json.put(decodeString(395, '\uacfc', 4).intern(), totalRxBytes2);
                int i3 = sSlot + 107;
                sCursor = i3 % 128;
                int i4 = i3 % 2;
            }
        } catch (Throwable th) {
            LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(399, '\u8cdd', 35).intern(), th);
        }
    }

    /**
     * Nothing is added until updateBatteryInfo has run once; the lock matches the one
     * updateBatteryInfo holds while replacing the snapshot.
     */
    public static void putBatteryInfo(JSONObject json) {
        synchronized (UrlHelper.class) {
            if (sBatteryInfo != null) {
                JsonUtils.merge(json, sBatteryInfo);
            }
        }
    }

    /**
     * Network type 0 is ConnectivityManager.TYPE_MOBILE, so only the mobile connection is
     * described, and its details are written only while it is connected.
     */
    public static void putNetworkInfo(Context context, JSONObject json, boolean includeSimInfo) {
        int i = sCursor + 45;
        sSlot = i % 128;
        int i2 = i % 2;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decodeString(434, '\u7826', 12).intern());
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decodeString(446, '\0', 5).intern());
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            if (networkInfo != null) {
                json.put(decodeString(451, '\uf4a0', 4).intern(), networkInfo.getState());
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    json.put(decodeString(455, '\uc52d', 5).intern(), networkInfo.getType());
                    json.put(decodeString(460, '\0', 4).intern(), networkInfo.getTypeName());
                    json.put(decodeString(464, '\u14db', 5).intern(), networkInfo.getSubtype());
                    json.put(decodeString(469, '\0', 4).intern(), networkInfo.getSubtypeName());
                    json.put(decodeString(473, '\u0ae6', 4).intern(), telephonyManager.getNetworkOperator());
                    json.put(decodeString(477, '\0', 4).intern(), telephonyManager.getNetworkOperatorName());
                    json.put(decodeString(481, '\ufee6', 4).intern(), telephonyManager.getNetworkCountryIso());
                    // SIM operator code and name are added only when the caller asks for them.
                    if (includeSimInfo) {
                        json.put(decodeString(485, '\0', 4).intern(), telephonyManager.getSimOperator());
                        json.put(decodeString(489, '\u9418', 4).intern(), telephonyManager.getSimOperatorName());
                        int i3 = sCursor + 45;
                        sSlot = i3 % 128;
                        int i4 = i3 % 2;
                    }
                }
            }
            // the cell location needs either of two permissions
            boolean hasPermission = AppInfo2.hasPermission(context, decodeString(493, '\0', 41).intern());
            // The second permission, checked only when the first is missing, uses the same decoded
            // name that putLastKnownLocation checks.
            if (!hasPermission) {
                int i5 = sSlot + 3;
                sCursor = i5 % 128;
                int i6 = i5 % 2;
                hasPermission = AppInfo2.hasPermission(context, decodeString(257, '\u1b71', 39).intern());
            }
            if (hasPermission) {
                json.put(decodeString(534, '\u87f9', 4).intern(), telephonyManager.getCellLocation());
            }
        } catch (Exception e) {
            // A failure here keeps any fields that were already written and skips the rest.
            LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(538, '\0', 33).intern(), e);
        }
    }

    /**
     * Returns without writing anything when the permission check fails; otherwise the supplicant
     * state is always written.
     */
    public static void putWifiInfo(Context context, JSONObject json) {
        int i = sSlot + 3;
        sCursor = i % 128;
        int i2 = i % 2;
        try {
            boolean hasPermission;
            if (i2 == 0) {
                hasPermission = AppInfo2.hasPermission(context, decodeString(571, '\0', 36).intern());
            } else {
                hasPermission = AppInfo2.hasPermission(context, decodeString(24655, '\0', 61).intern());
            }
            if (!hasPermission) {
                return;
            }
            WifiInfo connectionInfo = ((WifiManager) context.getSystemService(decodeString(607, '\0', 4).intern())).getConnectionInfo();
            json.put(decodeString(611, '\0', 4).intern(), connectionInfo.getSupplicantState());
            // RSSI in dBm and link speed in Mbps are written only once association has completed;
            // other states write the state alone.
            if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                int i3 = sCursor + 15;
                sSlot = i3 % 128;
                if (i3 % 2 == 0) {
                    json.put(decodeString(13326, '\0', 2).intern(), connectionInfo.getRssi());
                    json.put(decodeString(24192, '\0', 3).intern(), connectionInfo.getLinkSpeed());
                } else {
                    json.put(decodeString(615, '\0', 4).intern(), connectionInfo.getRssi());
                    json.put(decodeString(619, '\0', 4).intern(), connectionInfo.getLinkSpeed());
                }
                int i4 = sCursor + 17;
                sSlot = i4 % 128;
                int i5 = i4 % 2;
            }
        } catch (Exception e) {
            LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(623, '\0', 31).intern(), e);
        }
    }

    /**
     * Replaces the snapshot with a new object before filling it, so a failure leaves a partial
     * snapshot; missing extras read as -1.
     */
    public static void updateBatteryInfo(Intent intent) {
        synchronized (UrlHelper.class) {
            sBatteryInfo = new JSONObject();
            try {
                sBatteryInfo.put(decodeString(654, '\0', 4).intern(), intent.getIntExtra(decodeString(658, '\0', 7).intern(), -1));
                int intExtra = intent.getIntExtra(decodeString(665, '\u3a28', 5).intern(), -1);
                int intExtra2 = intent.getIntExtra(decodeString(670, '\u2290', 5).intern(), -1);
                // Percentage is the first extra times 100 divided by the second, rounded, e.g. 45
                // and 50 give 90.
                sBatteryInfo.put(decodeString(675, '\u8b06', 4).intern(), Math.round((((float) intExtra) * 100.0f) / ((float) intExtra2)));
            } catch (Exception e) {
                LogUtils.LogDebug(decodeString(10, '\0', 18).intern(), new StringBuilder().append(decodeString(679, '\0', 37).intern()).append(e.getLocalizedMessage()).toString());
            }
        }
    }

    /**
     * Tries the configuration locale's country first, then reverse-geocodes the newest known
     * location; when both are empty it returns an empty string and does not cache it.
     */
    public static synchronized String getCountryCode2(Context context) {
        int i = sSlot + 5;
        sCursor = i % 128;
        int i2 = i % 2;
        if (sCountryCode == null) {
            int i3 = sSlot + 35;
            sCursor = i3 % 128;
            int i4 = i3 % 2;
            sCountryCode = context.getResources().getConfiguration().locale.getCountry();
            if (TextUtils.isEmpty(sCountryCode)) {
                int i5 = sCursor + 67;
                sSlot = i5 % 128;
                int i6 = i5 % 2;
                sCountryCode = getCountryCodeFromLocation(context, getBestLastKnownLocation(context));
                if (TextUtils.isEmpty(sCountryCode)) {
                    sCountryCode = null;
                    LogUtils.LogWarning(decodeString(10, '\0', 18).intern(), decodeString(716, '\uaa9a', 24).intern());
                    return "";
                }
            }
        }
        return sCountryCode;
    }

    /**
     * Returns null for a null location; Geocoder.getFromLocation blocks while it looks up at most
     * one address.
     */
    private static String getCountryCodeFromLocation(Context context, Location location) {
        String countryCode = null;
        if (location == null) {
            int i = sSlot + 73;
            sCursor = i % 128;
            int i2 = i % 2;
            return null;
        }
        Geocoder geocoder = new Geocoder(context);
        try {
            List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (fromLocation != null && fromLocation.size() > 0) {
                int i = sCursor + 7;
                sSlot = i % 128;
                if (i % 2 == 0) {
                    countryCode = fromLocation.get(1).getCountryCode();
                } else {
                    countryCode = fromLocation.get(0).getCountryCode();
                }
            }
        } catch (IOException e) {
            // An IOException from the geocoder is logged and null is returned, since countryCode
            // has not been set yet.
            LogUtils.LogError(decodeString(10, '\0', 18).intern(), decodeString(740, '\0', 51).intern(), e);
            return countryCode;
        }
        int i = sCursor + 69;
        sSlot = i % 128;
        int i2 = i % 2;
        return countryCode;
    }

    /**
     * Returns the newest fix across all providers, e.g. a GPS fix at time 1000 and a network fix
     * at time 2000 keep the network one; any exception discards everything and returns null.
     */
    private static Location getBestLastKnownLocation(Context context) {
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(decodeString(249, '\u011b', 8).intern());
            Iterator<String> iterator = locationManager.getAllProviders().iterator();
            while (iterator.hasNext()) {
                int i = sCursor + 39;
                sSlot = i % 128;
                Location lastKnownLocation = locationManager.getLastKnownLocation(iterator.next());
                if (i % 2 == 0) {
                    ((DeviceInfo2) null).superHashCode();
                }
                // A provider with no stored fix is skipped and does not reset the best fix found
                // so far.
                if (lastKnownLocation == null) {
                    continue;
                }
                // keep the most recent fix of all providers
                if (location == null || location.getTime() < lastKnownLocation.getTime()) {
                    location = lastKnownLocation;
                }
            }
        } catch (Exception e) {
            return null;
        }
        int i = sSlot + 87;
        sCursor = i % 128;
        if (i % 2 != 0) {
            ((DeviceInfo2) null).superHashCode();
        }
        return location;
    }

    // Decodes a string from the table: each char is xored with its index times the key and with the mask.
    private static String decodeString(int offset, char mask, int length) {
        // offset plus length must stay within the loaded table, or the loop throws
        // ArrayIndexOutOfBoundsException.
        int i = sCursor + 73;
        sSlot = i % 128;
        int i2 = i % 2;
        // Each call builds a new string; callers intern() it so equal results share one instance.
        char[] cArr = new char[length];
        for (int index = 0; index < length; index++) {
            // index times sDecodeKey is a long, so the char and mask are widened to long, and the
            // cast back keeps only the low 16 bits of the xor.
            cArr[index] = (char) (sDecodeTable[offset + index] ^ index * sDecodeKey ^ mask);
        }
        String str = new String(cArr);
        int i3 = sSlot + 23;
        sCursor = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        ((DeviceInfo2) null).superHashCode();
        return str;
    }

    /**
     * Runs from the static initializer; an empty table or an unset key would make every
     * decodeString result wrong.
     */
    static void loadDecodeTable() {
        try {
            char[] cArr = new char[791];
            // ISO-8859-1 maps chars 0 to 255 to single bytes unchanged, and the big-endian char
            // view pairs the bytes, so 791 chars need 1582 bytes or get throws
            // BufferUnderflowException.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 791);
            sDecodeTable = cArr;
            sDecodeKey = 3101713208861275879L;
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is always supported
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns Object's hash code for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
