// Stand-in for the GroMore mediation SDK's UserInfoForSegment: user details for audience
// segments, taken and not used: the stand-in shows every user the same placeholders.
package com.bytedance.msdk.api;

import java.util.Map;

public class UserInfoForSegment {
    public void setUserId(String v) { }
    public void setGender(String v) { }
    public void setChannel(String v) { }
    public void setSubChannel(String v) { }
    public void setAge(int v) { }
    public void setUserValueGroup(String v) { }
    public void setCustomInfos(Map<String, String> v) { }
}
