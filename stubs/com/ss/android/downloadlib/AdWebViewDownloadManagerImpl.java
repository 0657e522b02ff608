// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.ss.android.downloadlib;

public class AdWebViewDownloadManagerImpl {}
