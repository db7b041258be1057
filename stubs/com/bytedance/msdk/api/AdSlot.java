// Stand-in for the GroMore mediation SDK's AdSlot: what a load asks for. The ad stand-ins read the
// image size (dp, used by native ads) and the ad count (default 1); the rest is taken and
// not used.
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    private int imageWidth, imageHeight;
    private int adCount = 1;

    public int getImageWidth() { return imageWidth; }

    public int getImageHeight() { return imageHeight; }

    public int getAdCount() { return adCount; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setImageAdSize(int width, int height) { s.imageWidth = width; s.imageHeight = height; return this; }
        public Builder setAdStyleType(int v) { return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setRewardName(String v) { return this; }
        public Builder setRewardAmount(int v) { return this; }
        public Builder setUserID(String v) { return this; }
        public Builder setOrientation(int v) { return this; }
        public Builder setTTVideoOption(TTVideoOption v) { return this; }
        public Builder setCustomData(Map<String, String> v) { return this; }

        public AdSlot build() {
            return s;
        }
    }
}
