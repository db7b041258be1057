// Stand-in for the GroMore mediation SDK's TTAdConfig: the app's SDK settings; only kept (initialize
// logs appId and appName).
package com.bytedance.msdk.api;

public class TTAdConfig {
    String appId;
    String appName;
    private boolean adnTest, panglePaid, debugLog, pangleTextureView, pangleShowNotify, pangleShowPageWhenScreenLock;
    private String publisherDid;
    private int pangleTitleBarTheme;
    private int[] pangleDirectDownloadNetworkTypes;
    private String[] pangleClearTaskReset;
    private UserInfoForSegment userInfo;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder openAdnTest(boolean v) { c.adnTest = v; return this; }
        public Builder isPanglePaid(boolean v) { c.panglePaid = v; return this; }
        public Builder setPublisherDid(String v) { c.publisherDid = v; return this; }
        public Builder openDebugLog(boolean v) { c.debugLog = v; return this; }
        public Builder usePangleTextureView(boolean v) { c.pangleTextureView = v; return this; }
        public Builder setPangleTitleBarTheme(int v) { c.pangleTitleBarTheme = v; return this; }
        public Builder allowPangleShowNotify(boolean v) { c.pangleShowNotify = v; return this; }
        public Builder allowPangleShowPageWhenScreenLock(boolean v) { c.pangleShowPageWhenScreenLock = v; return this; }
        public Builder setPangleDirectDownloadNetworkType(int... v) { c.pangleDirectDownloadNetworkTypes = v; return this; }
        public Builder needPangleClearTaskReset(String... v) { c.pangleClearTaskReset = v; return this; }
        public Builder setUserInfoForSegment(UserInfoForSegment v) { c.userInfo = v; return this; }

        public TTAdConfig build() {
            return c;
        }
    }
}
