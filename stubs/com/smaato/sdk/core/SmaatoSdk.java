// Stand-in for the Smaato SDK: only the type this library names to detect the SDK; does nothing.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
