// Stand-in for the GroMore mediation SDK's TTAdConfig: the app's SDK settings; initialize logs
// appId and appName, the rest is taken and not used.
package com.bytedance.msdk.api;

public class TTAdConfig {
    String appId;
    String appName;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        /**
         * Like every setter after appName, this one drops its value, whereas the SDK's builder
         * keeps it for initialization.
         */
        public Builder openAdnTest(boolean v) { return this; }
        public Builder isPanglePaid(boolean v) { return this; }
        public Builder setPublisherDid(String v) { return this; }
        public Builder openDebugLog(boolean v) { return this; }
        public Builder usePangleTextureView(boolean v) { return this; }
        public Builder setPangleTitleBarTheme(int v) { return this; }
        public Builder allowPangleShowNotify(boolean v) { return this; }
        public Builder allowPangleShowPageWhenScreenLock(boolean v) { return this; }
        public Builder setPangleDirectDownloadNetworkType(int... v) { return this; }
        public Builder needPangleClearTaskReset(String... v) { return this; }
        public Builder setUserInfoForSegment(UserInfoForSegment v) { return this; }

        public TTAdConfig build() {
            return c;
        }
    }
}
