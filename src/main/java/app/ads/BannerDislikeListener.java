/*
 * Handles the dislike dialog of a banner ad: when the user picks a reason, the banner container is
 * emptied and hidden, then the banner listener is told. Showing or cancelling the dialog changes
 * nothing.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.ixvavio.ttad.impl.TTADBannerAdListener;

import kotlin.jvm.internal.Ref;

public final  class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final  TTADBannerAdListener listener;

    public final  FrameLayout container;

    public final  Activity activity;

    public BannerDislikeListener(int mExpirationTimestamp, Ref.ObjectRef<String> requestIdHolder, TTADBannerAdListener listener, FrameLayout container, Activity activity, String ad_slot_id, int screenWidth, int screenHeight, int screenDpi) {
        this.listener = listener;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean flag) {
        // The ad view is dropped and the slot collapsed before the listener runs, so the listener
        // already sees a hidden, empty container.
        container.removeAllViews();
        container.setVisibility(View.GONE);
        TTADBannerAdListener tTADBannerAdListener = listener;
        if (tTADBannerAdListener != null) {
            tTADBannerAdListener.onDislikeSelected();
        }
    }

    @Override
    public void onCancel() {

    }


}
