// Stand-in for the GroMore mediation SDK's BaiduExtraOptions: settings for the Baidu network; only kept.
package com.bytedance.msdk.api;

public class BaiduExtraOptions {
    private int gdtExtraOption;
    private boolean cacheVideoOnlyWifi;

    public static class Builder {
        private final BaiduExtraOptions o = new BaiduExtraOptions();

        public Builder setGDTExtraOption(int v) { o.gdtExtraOption = v; return this; }
        public Builder setCacheVideoOnlyWifi(boolean v) { o.cacheVideoOnlyWifi = v; return this; }

        public BaiduExtraOptions build() {
            return o;
        }
    }
}
