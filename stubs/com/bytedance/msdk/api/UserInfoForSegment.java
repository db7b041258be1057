// Stand-in for the GroMore mediation SDK's UserInfoForSegment: user details for audience segments; only kept.
package com.bytedance.msdk.api;

import java.util.Map;

public class UserInfoForSegment {
    private String userId, gender, channel, subChannel, userValueGroup;
    private int age;
    private Map<String, String> customInfos;

    public void setUserId(String v) { userId = v; }
    public void setGender(String v) { gender = v; }
    public void setChannel(String v) { channel = v; }
    public void setSubChannel(String v) { subChannel = v; }
    public void setAge(int v) { age = v; }
    public void setUserValueGroup(String v) { userValueGroup = v; }
    public void setCustomInfos(Map<String, String> v) { customInfos = v; }
}
