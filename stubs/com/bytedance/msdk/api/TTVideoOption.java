// Stand-in for the GroMore mediation SDK's TTVideoOption: how ad videos should play, taken and
// not used: the placeholder videos play no sound.
package com.bytedance.msdk.api;

public class TTVideoOption {
    public static class Builder {
        private final TTVideoOption o = new TTVideoOption();

        public Builder setMuted(boolean v) { return this; }
        public Builder setAdmobAppVolume(float v) { return this; }
        public Builder setGDTExtraOption(GDTExtraOption v) { return this; }
        public Builder setBaiduExtraOption(BaiduExtraOptions v) { return this; }

        public TTVideoOption build() {
            return o;
        }
    }
}
