// Stand-in for the Smaato SDK: only the type this library names to detect the SDK; does nothing.
package com.smaato.soma.bannerutilities.constant;

public class Values {
}
