// Stand-in for the AppsFlyer SDK: only the members this library calls; reports no attribution of its own.
package com.appsflyer;

public class AppsFlyerLib {
}
