package com.ixvavio.naticode.model;

/**
 * The reward ad to preload at launch, stored as JSON under "preload_inspire_info".
 */
public class InspireBean {
    private String key;
    private String codeId;
    private String userID;
    private String mediaExtra;

    public String getKey() {
        return key;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getUserID() {
        return userID;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }
}
