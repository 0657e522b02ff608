// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal;

import java.util.List;

public class AdPlacementReporter {
    public static class Bidder {
        public String type;
        public String price;
    }

    public static class DemandSource {
        public String tag;
        public String type;
    }

    public static class SuperAuction {
        public List<Object> bidders;
        public List<Object> demandSources;
    }

    public static class PlayListItemReporter {
        public String itemId;
        public String buyer;

        public SuperAuction getSuperAuction() {
            return null;
        }
    }
}
