// Stand-in for the Pangle ad SDK's TTAdDislike: only the callback that hears which dislike the user picked.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
