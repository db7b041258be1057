// Stand-in for the GroMore mediation SDK's TTRewardAd: loads a placeholder video (answered on the main
// looper; an empty code id fails) and shows it full screen with Skip and Close; left alone it ends by
// itself after PLAY_MILLIS and earns its reward.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.sdk.openadsdk.StubAdViews;

public class TTRewardAd {
    private final Activity activity;
    private final String codeId;
    private TTRewardedAdListener listener;
    private boolean ready, destroyed, playing;
    private Dialog shown;
    private final Runnable videoEnd = this::videoEnded;

    public TTRewardAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    private void log(String event) { StubAdViews.log("GroMore reward [" + codeId + "] " + event); }

    /**
     * The adSlot is ignored here, and only an empty code id fails; the SDK requests an ad over the
     * network with it.
     */
    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        log("load");
        StubAdViews.post(() -> {
            if (destroyed) {
                log("load answer dropped: destroyed");
            } else if (StubAdViews.isEmpty(codeId)) {
                log("onRewardVideoLoadFail: empty code id");
                if (callback != null) callback.onRewardVideoLoadFail(new AdError(1, "empty code id"));
            } else {
                ready = true;
                log("onRewardVideoAdLoad, onRewardVideoCached");
                if (callback != null) {
                    callback.onRewardVideoAdLoad();
                    callback.onRewardVideoCached();
                }
            }
        });
    }

    public boolean isReady() { return ready; }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        if (!ready) {
            log("showRewardAd ignored: not ready");
            return;
        }
        ready = false;
        this.listener = listener;
        Activity host = activity != null ? activity : this.activity;
        FrameLayout block = StubAdViews.block(host, 0xFF5D4037, "Reward video", () -> { }, () -> {
            log("onRewardClick");
            if (this.listener != null) this.listener.onRewardClick();
        });
        StubAdViews.control(block, "Skip", Gravity.TOP | Gravity.LEFT, () -> {
            if (!stopVideo()) return;
            log("onSkippedVideo");
            if (this.listener != null) this.listener.onSkippedVideo();
        });
        StubAdViews.control(block, "Close", Gravity.TOP | Gravity.RIGHT, () -> {
            if (shown == null) return;
            stopVideo();
            dismiss();
            log("onRewardedAdClosed");
            if (this.listener != null) this.listener.onRewardedAdClosed();
        });
        shown = StubAdViews.fullScreen(host, block, () -> {
            log("onRewardedAdShow");
            if (this.listener != null) this.listener.onRewardedAdShow();
        });
        playing = true;
        StubAdViews.MAIN.postDelayed(videoEnd, StubAdViews.PLAY_MILLIS);
    }

    private void videoEnded() {
        playing = false;
        log("onRewardVerify(true), onVideoComplete");
        if (listener != null) listener.onRewardVerify(() -> true);
        if (listener != null) listener.onVideoComplete();
    }

    /** Stops the placeholder video; false if it was not playing. */
    private boolean stopVideo() {
        StubAdViews.MAIN.removeCallbacks(videoEnd);
        boolean was = playing;
        playing = false;
        return was;
    }

    private void dismiss() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }

    /**
     * Fixed 1 here, not the id of the network that won the load, as in the SDK.
     */
    public int getAdNetworkPlatformId() { return 1; }

    public String getAdNetworkRitId() { return codeId; }

    /**
     * Fixed "0" here; the SDK gives the loaded ad's price.
     */
    public String getPreEcpm() { return "0"; }

    public void destroy() {
        log("destroy");
        destroyed = true;
        ready = false;
        stopVideo();
        dismiss();
        listener = null;
    }
}
