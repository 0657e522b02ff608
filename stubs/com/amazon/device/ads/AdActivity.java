// Stand-in for the Amazon Mobile Ads SDK: only the members this library calls; loads and shows nothing.
package com.amazon.device.ads;

import android.app.Activity;
import android.content.res.Configuration;

public class AdActivity {
    public interface AdActivityAdapter {
        default void setActivity(Activity activity) {
        }

        default void preOnCreate() {
        }

        default void onCreate() {
        }

        default void onPause() {
        }

        default void onResume() {
        }

        default void onWindowFocusChanged() {
        }

        default void onStop() {
        }

        default void onDestroy() {
        }

        default void onConfigurationChanged(Configuration newConfig) {
        }

        default boolean onBackPressed() {
            return false;
        }
    }
}
