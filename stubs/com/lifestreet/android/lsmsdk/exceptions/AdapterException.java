// Stand-in for the LifeStreet SDK: only the members this library calls; loads and shows nothing.
package com.lifestreet.android.lsmsdk.exceptions;

public class AdapterException extends Exception {
    private static final long serialVersionUID = 1L;
}
