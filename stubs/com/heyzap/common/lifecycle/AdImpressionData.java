// Stand-in for the Heyzap SDK: only the members this library calls; loads and shows nothing.
package com.heyzap.common.lifecycle;

public class AdImpressionData {

    public enum PricingType {
        Predicted,
        Programmatic,
        Unknown
    }

    public PricingType getPricingType() {
        return null;
    }

    public double getPricingValue() {
        return 0;
    }
}
