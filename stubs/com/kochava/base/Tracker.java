// Stand-in for the Kochava SDK: only the members this library calls; reports no attribution of its own.
package com.kochava.base;

public class Tracker {
}
