// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren.persistence;

public class Repository {
    public com.vungle.warren.persistence.Repository.FutureResult load(String p0, Class p1) { return null; }

    public static class FutureResult {
        public Object get() { return null; }
    }
}
