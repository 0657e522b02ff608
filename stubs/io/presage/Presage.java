// Stand-in for the Presage (Ogury) SDK: only the members this library calls; loads and shows nothing.
package io.presage;

public class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }
}
