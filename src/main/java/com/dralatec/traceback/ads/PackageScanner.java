/*
 * Answers questions about installed packages through the PackageManager of the application
 * context. loadInstalledApps and filterInstalledPackages both queue an InstalledAppsLoader; the
 * filter version wraps the caller's callback so that only names also found in the given list reach
 * NamesCallback. The time getters return 0 when the lookup throws. isInstalled and getOwnUid both
 * go through findApplicationInfo and treat a null result as not installed.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class PackageScanner {
    private static long stringKey = 3919303518588833983L;
    static int guardSeed = 1;

    static int guardIndex = 0;
    Context context;

    public PackageScanner(Context context) {
        // Holding the application context instead of the passed one keeps the scanner from holding
        // a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
    }

    public void filterInstalledPackages(final List<String> potentialNames, final NamesCallback callback) {
        AppsCallback appsCallback = new AppsCallback() {
            @Override
            public void onAppsLoaded(List<ApplicationInfo> apps) {
                // The kept names follow the order of the installed list, not the order of
                // potentialNames.
                List<String> foundApps = new ArrayList<>();
                for (ApplicationInfo app : apps) {
                    // List.contains is a linear search, so the work grows as installed apps times
                    // candidate names; a Set would make each check constant-time.
                    if (potentialNames.contains(app.packageName)) {
                        foundApps.add(app.packageName);
                    }
                }
                // Runs on the main thread, because InstalledAppsLoader delivers onAppsLoaded
                // through TaskRunner.runOnMainThread.
                callback.onNamesFound(foundApps);
            }

        };
        TaskRunner.execute(new InstalledAppsLoader(this, appsCallback));
        int i = guardSeed + 107;
        guardIndex = i % 128;
        if (i % 2 == 0) {
        }
    }

    public void loadInstalledApps(final AppsCallback callback) {
        TaskRunner.execute(new InstalledAppsLoader(this, callback));
        int i = guardSeed + 17;
        guardIndex = i % 128;
        if (i % 2 != 0) return;
    }

    /**
     * Returns the package's firstInstallTime in milliseconds since the epoch. Any Throwable,
     * including an unknown package name, yields 0, so 0 cannot be told apart from a failed lookup.
     */
    public long getFirstInstallTime(String packageName) {
        int a = guardIndex + 7;
        guardSeed = a % 128;
        boolean f = a % 2 != 0;
        long ret;
        try {
            PackageManager pm = f ? context.getPackageManager() : context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            ret = pi.firstInstallTime;
        } catch (Throwable ignore) {
            return 0;
        }
        int aa = guardSeed + 77;
        guardIndex = aa % 128;
        boolean ff = aa % 2 != 0;
        if (ff) throw new NullPointerException();
        return ret;
    }

    /**
     * Same as getFirstInstallTime but reads lastUpdateTime; it also returns 0 when the lookup
     * throws.
     */
    public long getLastUpdateTime(String packageName) {
        int a = guardSeed + 87;
        guardIndex = a % 128;
        boolean f = a % 2 != 0;
        long ret;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            ret = pi.lastUpdateTime;
        } catch (Throwable ignore) {
            return 0;
        }

        int aa = guardIndex + 117;
        guardSeed = aa % 128;
        boolean ff = aa % 2 == 0;
        if (ff) throw new NullPointerException();
        return ret;
    }

    public boolean isInstalled(String packageName) {
        int j = guardSeed + 1;
        guardIndex = j % 128;
        if (findApplicationInfo(packageName) == null) {
            int jjj = guardIndex + 55;
            guardSeed = jjj % 128;
            if (jjj % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            return false;
        }
        return true;
    }

    /**
     * Looks up the package whose name decryptString yields and returns its uid, or -1 when
     * findApplicationInfo returns null.
     */
    public int getOwnUid() {
        int i = guardIndex + 27;
        guardSeed = i % 128;
        ApplicationInfo appInfo = findApplicationInfo(decryptString("").intern());
        if ((appInfo == null)) return -1; 
        int z = guardSeed + 43;
        guardIndex = z % 128;
        if (z % 2 != 0) throw new NullPointerException();
        return appInfo.uid;
    }

    /**
     * Looks up the package with flag value 0. An unknown name is not logged, other exceptions are
     * logged, and both fall through to return null.
     */
    private ApplicationInfo findApplicationInfo(String packageName) {
        int gi = guardIndex + 25;
        guardSeed = gi % 128;
        boolean I = gi % 2 != 0;
        try {
            if (!I) {
                return context.getPackageManager().getApplicationInfo(packageName, 0);
            }
            return context.getPackageManager().getApplicationInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {

        } catch (Exception e) {
            LogUtils.LogError(decryptString("").intern(), decryptString("").intern() + e.getLocalizedMessage());
        }

        int g = guardSeed + 3;
        guardIndex = g % 128;
        boolean integer = g % 2 != 0;
        if (integer) {
            throw new NullPointerException();
        }
        return null;
    }

    /**
     * Receives the list from getInstalledApplications, or an empty list if that query throws.
     */
    public interface AppsCallback {
        void onAppsLoaded(List<ApplicationInfo> installedApps);
    }

    public interface NamesCallback {
        void onNamesFound(List<String> foundPackages);
    }

    /**
     * Runs the chars through CharCipher.decode with stringKey, then unmixes each char from index 4
     * on. Because i % 4 only reads the first four chars, which the loop never changes, the order
     * of the steps does not matter. For example, at i = 5 the char is XORed with result[1] and
     * with the low 16 bits of 1 * stringKey. The returned string leaves out those first four
     * chars.
     */
    private static String decryptString(String data) {
        char[] chars = null;
        if (data != null) {
            int j = guardIndex + 79;
            guardSeed = j % 128;
            chars = data.toCharArray();
        }
        char[] data2 = chars;
        char[] result = CharCipher.decode(PackageScanner.stringKey, data2);

        int i = guardSeed + 51;
        guardIndex = i % 128;
        boolean uni = i % 2 != 0;
        // The first four chars are mixed into the rest and are not part of the result
        for (i = 4; i < result.length; i++) {
            long key2 = i - 4;
            result[i] = (char) (result[i] ^ result[i % 4] ^ key2 * stringKey);
        }

        return new String(result, 4, result.length - 4);
    }

}
