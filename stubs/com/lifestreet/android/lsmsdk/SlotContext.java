// Stand-in for the LifeStreet SDK: only the members this library calls; loads and shows nothing.
package com.lifestreet.android.lsmsdk;

import java.util.Map;

public class SlotContext {

    public String getSlotTag() {
        return null;
    }

    public String getSlotUrl() {
        return null;
    }

    public SlotType getSlotType() {
        return null;
    }

    public Map<String, String> getSlotQueryParams() {
        return null;
    }
}
