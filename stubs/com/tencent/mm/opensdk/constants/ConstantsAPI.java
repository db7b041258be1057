// Stand-in for the WeChat open SDK's ConstantsAPI: command types plus the one set of Bundle keys
// that the app's requests to WeChat and WeChat's answers to the app carry.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    /** WeChat's package; sendReq addresses its intent here. */
    public static final String WX_PACKAGE = "com.tencent.mm";

    // Common to requests and answers.
    public static final String KEY_COMMAND_TYPE = "wxstub.command_type";  // int
    public static final String KEY_TRANSACTION = "wxstub.transaction";    // String
    // Answers.
    public static final String KEY_ERR_CODE = "wxstub.err_code";          // int
    // Sign-in.
    public static final String KEY_AUTH_SCOPE = "wxstub.auth.scope";
    public static final String KEY_AUTH_STATE = "wxstub.auth.state";
    public static final String KEY_AUTH_CODE = "wxstub.auth.code";
    // Share request.
    public static final String KEY_SCENE = "wxstub.msg.scene";            // int
    public static final String KEY_MSG_TITLE = "wxstub.msg.title";
    public static final String KEY_MSG_DESCRIPTION = "wxstub.msg.description";
    public static final String KEY_MSG_THUMB = "wxstub.msg.thumb";        // byte[]
    public static final String KEY_MEDIA_TYPE = "wxstub.msg.media_type";  // int, IMediaObject.TYPE_*
    public static final String KEY_TEXT = "wxstub.msg.text";
    public static final String KEY_IMAGE_DATA = "wxstub.msg.image_data";  // byte[] (JPEG)
    public static final String KEY_WEBPAGE_URL = "wxstub.msg.webpage_url";

    private ConstantsAPI() {
    }
}
