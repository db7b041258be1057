// Stand-in for the GroMore mediation SDK's TTSettingConfigCallback: told once the SDK's config has loaded.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
