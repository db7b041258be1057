// Stand-in for the GroMore mediation SDK's TTVideoOption: how ad videos should play; only kept.
package com.bytedance.msdk.api;

public class TTVideoOption {
    private boolean muted;
    private float admobAppVolume;
    private GDTExtraOption gdtExtraOption;
    private BaiduExtraOptions baiduExtraOptions;

    public static class Builder {
        private final TTVideoOption o = new TTVideoOption();

        public Builder setMuted(boolean v) { o.muted = v; return this; }
        public Builder setAdmobAppVolume(float v) { o.admobAppVolume = v; return this; }
        public Builder setGDTExtraOption(GDTExtraOption v) { o.gdtExtraOption = v; return this; }
        public Builder setBaiduExtraOption(BaiduExtraOptions v) { o.baiduExtraOptions = v; return this; }

        public TTVideoOption build() {
            return o;
        }
    }
}
