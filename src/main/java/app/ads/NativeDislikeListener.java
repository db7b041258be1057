/*
 * Handles the dislike choice for a native express ad: the container is cleared and hidden, the
 * native listener is told, and the ad slot is then released through AdManager. Show and cancel
 * events are ignored.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.ixvavio.ttad.impl.TTADNativeAdListener;

import kotlin.jvm.internal.Ref;

public final  class NativeDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final  TTADNativeAdListener listener;

    public final  FrameLayout container;

    public final  Activity activity;

    public final  String adSlotId;

    public NativeDislikeListener(int mExpirationTimestamp, Ref.ObjectRef<String> requestIdHolder, TTADNativeAdListener listener, String adSlotId, FrameLayout container, Activity activity, String ad_slot_id) {
        this.listener = listener;
        this.container = container;
        this.activity = activity;
        this.adSlotId = ad_slot_id;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean flag) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        TTADNativeAdListener tTADNativeAdListener = listener;
        if (tTADNativeAdListener != null) {
            tTADNativeAdListener.onDislikeSelected();
        }

        // Release comes last, after the view is gone and the listener has run; the slot key comes
        // from the ad_slot_id argument.
        AdManager adManager = AdManager.instance;
        adManager.release(adSlotId);

    }

    @Override
    public void onCancel() {

    }


}
