// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.bytedance.sdk.openadsdk;

public class R {
    public static class id {
        public static final int tt_insert_ad_img = 0;
    }
}
