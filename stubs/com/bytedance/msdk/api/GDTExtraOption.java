// Stand-in for the GroMore mediation SDK's GDTExtraOption: video settings for the GDT network,
// taken and not used: no network is asked.
package com.bytedance.msdk.api;

public class GDTExtraOption {
    public static class Builder {
        private final GDTExtraOption o = new GDTExtraOption();

        public Builder setGDTAutoPlayMuted(boolean v) { return this; }
        public Builder setGDTDetailPageMuted(boolean v) { return this; }
        public Builder setGDTEnableDetailPage(boolean v) { return this; }
        public Builder setGDTEnableUserControl(boolean v) { return this; }
        public Builder setGDTMaxVideoDuration(int v) { return this; }
        public Builder setGDTMinVideoDuration(int v) { return this; }
        public Builder setAutoPlayPolicy(int v) { return this; }
        public Builder setDownAPPConfirmPolicy(int v) { return this; }
        public Builder setBrowserType(int v) { return this; }

        public GDTExtraOption build() {
            return o;
        }
    }
}
