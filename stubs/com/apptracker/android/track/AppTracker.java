// Stand-in for the AppTracker SDK: only the type this library names to detect the SDK; does nothing.
package com.apptracker.android.track;

public class AppTracker {
}
