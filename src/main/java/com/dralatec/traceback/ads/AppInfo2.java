/*
 * Gathers facts about the running app from the Android PackageManager: whether a permission is
 * granted, its package name, installer, version code, version name and label, and which of several
 * classes can be loaded. putPackageInfo writes each fact into a JSONObject supplied by the caller,
 * under keys produced by decode, and logs a failed lookup instead of throwing. The static fields
 * counter and slot are shared by every method: each call recomputes one from the other modulo 128,
 * and the parity of the result picks which arm of a branch runs.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the application's package name, installer, version and label and puts them into a JSON object.
 */
public final class AppInfo2 {


    /**
     * counter and slot step each other through the range 0 to 127, and every branch that reads
     * them tests only whether the value is odd or even.
     */
    private static int counter = 1;
    private static long seed = 8368857952250677186L;
    private static int slot;
    private static char[] mask = new char[0];


    public static boolean hasPermission(Context context, String permission) {
        slot = (counter + 125) % 128;
        // checkCallingOrSelfPermission checks both the calling process and this app, so the result
        // is true when either one holds the permission.
        if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            int branch = counter + 125;
            slot = branch % 128;
            if (branch % 2 != 0) {
                // opaque branch: throws an ArithmeticException when taken
                int trap = 13 / 0;
            }
            return true;
        }
        int branch = counter + 85;
        slot = branch % 128;
        if (branch % 2 != 0) {
            // opaque branch: throws a NullPointerException when taken
            ((AppInfo2) null).superHashCode();
        }
        return false;
    }

    public static void putPackageInfo(Context context, JSONObject out_dict) {
        slot = (counter + 69) % 128;
        // get package identifier:
        String tag = decode(2, '\0', 15).intern();
        String packageId = context.getPackageName();

        try {
            out_dict.put(decode(0, '\0', 2).intern(), packageId);
        } catch (JSONException e) {
            LogUtils.LogError(tag, decode(17, '\u3a30', 34).intern(), e);
        }

        // Each remaining lookup sits in its own try block, so a failed put or a missing package
        // skips only that one entry and the other entries are still written.
        PackageManager manager = context.getPackageManager();

        try {
            String installerPackage = manager.getInstallerPackageName(packageId);
            out_dict.put(decode(51, '\0', 2).intern(), installerPackage);
        } catch (JSONException e) {
            String log = decode(53, '\0', 52).intern() + e.getLocalizedMessage();
            LogUtils.LogDebug(tag, log);
        }

        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageId, 0);
            // versionCode is stored as a string, not a number, so the JSON holds it as text.
            out_dict.put(decode(105, '\u570b', 2).intern(), Integer.toString(packageInfo.versionCode));
            out_dict.put(decode(107, '\u7c07', 2).intern(), packageInfo.versionName);
            slot = (counter + 111) % 128;
        } catch (PackageManager.NameNotFoundException e) {
            String log = decode(109, '\ua725', 33).intern() + packageId + decode(142, '\u3120', 10).intern() + e.getLocalizedMessage();
            LogUtils.LogDebug(tag, log);
        } catch (JSONException e) {
            String log = decode(152, '\uf48f', 46).intern() + e.getLocalizedMessage();
            LogUtils.LogDebug(tag, log);
        }

        try {
            ApplicationInfo applicationInfo = manager.getApplicationInfo(packageId, 0);
            out_dict.put(decode(198, '\u26c6', 2).intern(), manager.getApplicationLabel(applicationInfo).toString());
        } catch (PackageManager.NameNotFoundException e) {
            String log = decode(109, '\ua725', 33).intern() + packageId + decode(142, '\u3120', 10).intern() + e.getLocalizedMessage();
            LogUtils.LogDebug(tag, log);
        } catch (JSONException e) {
            String log = decode(200, '\u2c42', 43).intern() + e.getLocalizedMessage();
            LogUtils.LogDebug(tag, log);
        }
    }

    /**
     * Returns the versionName of this app's own package, or null when the lookup throws
     * NameNotFoundException; both arms of the parity branch perform the same lookup, so the result
     * does not depend on slot.
     */
    public static String getVersionName(Context context) {
        int branch = slot + 37;
        counter = branch % 128;
        PackageInfo pInfo = null;
        String packageId = null;

        try {
            if (branch % 2 == 0) {
                PackageManager pManager = context.getPackageManager();
                packageId = context.getPackageName();
                pInfo = pManager.getPackageInfo(packageId, 0);
            } else {
                PackageManager pManager = context.getPackageManager();
                packageId = context.getPackageName();
                pInfo = pManager.getPackageInfo(packageId, 0);
            }

            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            String log = decode(109, '\ua725', 33).intern() + packageId + decode(142, '\u3120', 10).intern() + e.getLocalizedMessage();
            LogUtils.LogDebug(decode(2, '\0', 15).intern(), log);
        }

        return null;
    }

    /**
     * Probes for classes by name and returns a short code for the first one that loads. The parity
     * of slot plus 57 decides which class name is tried first, the second name is tried only when
     * the first is absent, and a fixed fallback code is returned when neither loads.
     */
    public static String detectStore() {
        int branch = slot + 57;
        counter = branch % 128;
        try {
            if (branch % 2 == 0) {
                Class.forName(decode(1385, '\0', 96).intern());
                return decode(17811, '\uddaf', 1).intern();
            } else {
                Class.forName(decode(243, '\0', 30).intern());
                return decode(273, '\uddaf', 1).intern();
            }
        } catch (ClassNotFoundException e) {
            try {
                Class.forName(decode(274, '\u6e05', 49).intern());
                return decode(323, '\0', 1).intern();
            } catch (ClassNotFoundException ignored) {
            }
        }

        return decode(324, '\0', 1).intern();
    }

    /**
     * Builds a string of seedOffset characters from the shared mask table, starting at offset, and
     * combines each entry with its index, seed and key; every key and log text in this class is
     * produced here.
     */
    private static String decode(int offset, char key, int seedOffset) {
        slot = (counter + 69) % 128;
        char[] res = new char[seedOffset];
        int i1 = 0;
        while (i1 < seedOffset) {
            int branch = counter + 37;
            slot = branch % 128;
            if (branch % 2 != 0) {
                res[i1] = (char) ((mask[offset % i1] + (i1 ^ seed)) % key);
                i1 += 38;
            } else {
                res[i1] = (char) (mask[offset + i1] ^ i1 * seed ^ key);
                i1 = i1 + 1;
            }
        }
        return new String(res);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
