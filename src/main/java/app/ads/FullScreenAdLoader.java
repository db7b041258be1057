/*
 * Handles the full-screen video load that AdManager.showFullScreenVideoAd starts when nothing is
 * cached under its key, and shows the video as soon as it loads. The interaction listener set
 * before the show passes close, show, bar-click, skip and completion events to the game's screen
 * listener, which may be null. Nothing is cached here, so both cache callbacks are empty.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ixvavio.ttad.impl.TTADScreenAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FullScreenAdLoader implements TTAdNative.FullScreenVideoAdListener {

    @Override
    public void onError(int i, String s) {
        // Load failure reaches the listener as onError without the code or message.
        Intrinsics.checkParameterIsNotNull(s, "s");
        TTADScreenAdListener tTADScreenAdListener = listener;
        if (tTADScreenAdListener != null) {
            tTADScreenAdListener.onError();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ttFullScreenVideoAd) {
        Intrinsics.checkParameterIsNotNull(ttFullScreenVideoAd, "ttFullScreenVideoAd");
        // Request id of the last reported bar click, shared with the listener below and replaced
        // on each reported click.
        final Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
        requestId.element = "";
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClose() {
                TTADScreenAdListener tTADScreenAdListener = listener;
                if (tTADScreenAdListener != null) {
                    tTADScreenAdListener.onAdClose();
                }
            }

            @Override
            public void onAdShow() {
                TTADScreenAdListener tTADScreenAdListener = listener;
                if (tTADScreenAdListener != null) {
                    tTADScreenAdListener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // A bar click with the same request_id as the last reported one is dropped, giving
                // one onAdVideoBarClick per request; a missing request_id becomes "null" through
                // String.valueOf, so only the first such click passes.
                if (Intrinsics.areEqual(requestId.element, String.valueOf(ttFullScreenVideoAd.getMediaExtraInfo().get("request_id")))) {
                    return;
                }
                requestId.element = String.valueOf(ttFullScreenVideoAd.getMediaExtraInfo().get("request_id"));
                TTADScreenAdListener tTADScreenAdListener = listener;
                if (tTADScreenAdListener != null) {
                    tTADScreenAdListener.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkippedVideo() {
                TTADScreenAdListener tTADScreenAdListener = listener;
                if (tTADScreenAdListener != null) {
                    tTADScreenAdListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                TTADScreenAdListener tTADScreenAdListener = listener;
                if (tTADScreenAdListener != null) {
                    tTADScreenAdListener.onVideoComplete();
                }
            }
        });
        // Shown in the activity given when the load started, after the listener is attached.
        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    /**
     * The video is already shown on load, so caching is not awaited.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    public final Activity activity;
    public final TTADScreenAdListener listener;

    public FullScreenAdLoader(TTADScreenAdListener tTADScreenAdListener, Activity activity) {
        this.listener = tTADScreenAdListener;
        this.activity = activity;
    }
}
