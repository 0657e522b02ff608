// Stand-in for the AerServ SDK: only the type this library names to detect the SDK; does nothing.
package com.aerserv.sdk.utils;

public class UrlBuilder {
}
