// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal;

import com.millennialmedia.CreativeInfo;
import com.millennialmedia.XIncentivizedEventListener;
import java.util.Map;

public class AdPlacement {
    public String placementId;
    private XIncentivizedEventListener incentivizedListener;

    public Map<Object, Object> getAdPlacementMetaDataMap() {
        return null;
    }

    public CreativeInfo getCreativeInfo() {
        return null;
    }

    public XIncentivizedEventListener xGetIncentivizedListener() {
        return incentivizedListener;
    }

    public void xSetIncentivizedListener(XIncentivizedEventListener listener) {
        this.incentivizedListener = listener;
    }

    public static class RequestState {
        public AdPlacementReporter getAdPlacementReporter() {
            return null;
        }
    }
}
