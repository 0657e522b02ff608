// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal.video;

import java.util.List;

public class VASTParser {
    public static class Ad {
        public List<Object> creatives;
    }

    public static class Creative {
        public LinearAd linearAd;
        public List<Object> companionAds;
    }

    public static class CompanionAd {
        public String companionClickThrough;
        public List<Object> companionClickTracking;
    }

    public static class LinearAd {
        public List<Object> icons;
        public List<Object> mediaFiles;
        public VideoClicks videoClicks;
    }

    public static class Icon {
        public IconClicks iconClicks;
    }

    public static class IconClicks {
        public String clickThrough;
        public List<Object> clickTrackingUrls;
    }

    public static class MediaFile {
        public String url;
    }

    public static class VideoClicks {
        public String clickThrough;
        public List<Object> clickTrackingUrls;
        public List<Object> customClickUrls;
    }

    public static class Button {
        public ButtonClicks buttonClicks;
    }

    public static class ButtonClicks {
        public String clickThrough;
        public List<Object> clickTrackingUrls;
    }
}
