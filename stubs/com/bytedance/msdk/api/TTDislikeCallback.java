// Stand-in for the GroMore mediation SDK's TTDislikeCallback: told when a native ad is closed by its user.
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
    void onCancel();
    void onRefuse();
    void onSelected(int position, String value);
    void onShow();
}
