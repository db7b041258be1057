// Stand-in for the GroMore mediation SDK's BaiduExtraOptions: settings for the Baidu network, taken
// and not used: no network is asked.
package com.bytedance.msdk.api;

public class BaiduExtraOptions {
    public static class Builder {
        private final BaiduExtraOptions o = new BaiduExtraOptions();

        public Builder setGDTExtraOption(int v) { return this; }
        public Builder setCacheVideoOnlyWifi(boolean v) { return this; }

        public BaiduExtraOptions build() {
            return o;
        }
    }
}
