// Stand-in for the Singular SDK: only the members this library calls; reports no attribution of its own.
package net.singular.sdk;

public class Singular {
    private static AttributionDataHandler attributionDataHandler;

    // Keeps the handler and never calls it: no attribution data comes from this stand-in.
    public static void getAttributionData(AttributionDataHandler handler) {
        attributionDataHandler = handler;
    }
}
