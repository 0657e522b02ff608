// Stand-in for the Tenjin SDK: only the members this library calls; reports no attribution of its own.
package com.tenjin.android;

public interface Callback {
}
