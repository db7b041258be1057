// Stand-in for the Pangle ad SDK's TTFullScreenVideoAd: a placeholder full-screen video (red block).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/**
 * Maps StubVideo's event names to listener calls; with no listener set the event is lost, and any
 * other name reports onVideoComplete.
 */
public final class TTFullScreenVideoAd {
    final String requestId = StubAdNative.newRequestId("full-screen video");
    private final StubVideo video;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
        video = new StubVideo("full-screen video " + requestId, 0xFFC62828, "Full-screen video", event -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            switch (event) {
                case "onAdShow" -> l.onAdShow();
                case "onAdVideoBarClick" -> l.onAdVideoBarClick();
                case "onSkippedVideo" -> l.onSkippedVideo();
                case "onAdClose" -> l.onAdClose();
                default -> l.onVideoComplete();
            }
        });
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        video.show(activity);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StubAdNative.mediaExtra(requestId);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
