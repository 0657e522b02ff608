// Stand-in for the MediaBrix SDK: only the type this library names to detect the SDK; does nothing.
package com.mediabrix.android.service;

public class MediaBrixService {
}
