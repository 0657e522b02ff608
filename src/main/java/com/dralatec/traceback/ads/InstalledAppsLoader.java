/*
 * Task that asks the PackageManager of the scanner's context for installed applications with flag
 * value 0. It hands the resulting list to the callback through TaskRunner.runOnMainThread, so the
 * callback runs on the main thread.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

final class InstalledAppsLoader extends SafeRunnable {
    private static long decodeKey = -6432529244873223146L;

    private static int decodeSeed = 1;

    private static int decodeIndex = 0;
    private PackageScanner scanner;

    /**
     * Receives the list; PackageScanner passes either the caller's AppsCallback or its own
     * name-filtering wrapper.
     */
    final PackageScanner.AppsCallback callback;

    InstalledAppsLoader(PackageScanner scanner, 
                        PackageScanner.AppsCallback cb) {
        super();
        this.scanner = scanner;
        this.callback = cb;
    }

    @Override
    public final void safeRun() {
        // Starts as an empty list, so if the query throws, the list handed on is empty rather than
        // null.
        List<ApplicationInfo> installedApps = new ArrayList<>();
        try {
            PackageManager pm = this.scanner.context.getPackageManager();
            installedApps = pm.getInstalledApplications(0);
        } catch (Exception e) {
            LogUtils.LogError(decodeString("").intern(), decodeString("").intern() + e.getLocalizedMessage());
        }

        // The anonymous runnable can only capture an effectively final variable, and installedApps
        // is reassigned, so a final copy is needed.
        final List<ApplicationInfo> apps = installedApps;
        TaskRunner.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onAppsLoaded(apps);
            }
        });

        int i = decodeIndex + 69;
        decodeSeed = i % 128;
        if (i % 2 == 0) {
        }
    }

    /**
     * Uses the first char as a key and decodes each later char at index i as buffer[i] XOR (i *
     * key) XOR decodeKey, keeping the low 16 bits. The result is one char shorter than the input.
     */
    private static String decodeString(String string) {
        // First char is the key itself
        char[] buffer = null;
        if (string != null) {
            int j = decodeIndex + 73;
            decodeSeed = j % 128;
            buffer = string.toCharArray();
            if (j % 2 == 0) {
                throw new NullPointerException();
            }
        }

        char key = buffer[0];
        char[] chars = new char[buffer.length - 1];

        int i = 1;

        for (; i < buffer.length; ) {
            char result = (char) (buffer[i] ^ (i * key) ^ decodeKey);
            chars[i - 1] = result;
            i++;
            int p = decodeIndex + 103;
            decodeSeed = p % 128;
            if (p % 2 == 0) {
            }
        }

        return new String(chars);
    }

}
