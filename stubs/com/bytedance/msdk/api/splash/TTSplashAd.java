// Stand-in for the GroMore mediation SDK's TTSplashAd: loads a placeholder splash (answered on the main
// looper before any timeout; an empty code id fails) and shows it in a container with a Skip control,
// counting down SPLASH_MILLIS before it dismisses itself.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.sdk.openadsdk.StubAdViews;

public class TTSplashAd {
    private final String codeId;
    private TTSplashAdListener listener;
    private boolean ready, destroyed, counting;
    private FrameLayout view;
    private final Runnable countdownEnd = this::countdownEnded;

    public TTSplashAd(Activity activity, String codeId) {
        this.codeId = codeId;
    }

    private void log(String event) { StubAdViews.log("GroMore splash [" + codeId + "] " + event); }

    /**
     * timeoutMillis is only logged. The answer comes on a later main-looper turn and
     * onAdLoadTimeout is never called, whereas the SDK calls it when the load outlasts the
     * timeout.
     */
    public void loadAd(AdSlot adSlot, final TTSplashAdLoadCallback callback, int timeoutMillis) {
        log("load timeout=" + timeoutMillis);
        StubAdViews.post(() -> {
            if (destroyed) {
                log("load answer dropped: destroyed");
            } else if (StubAdViews.isEmpty(codeId)) {
                log("onSplashAdLoadFail: empty code id");
                if (callback != null) callback.onSplashAdLoadFail(new AdError(1, "empty code id"));
            } else {
                ready = true;
                log("onSplashAdLoadSuccess");
                if (callback != null) callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) { this.listener = listener; }

    public void showAd(ViewGroup container) {
        if (!ready || container == null) {
            log("showAd ignored: " + (ready ? "no container" : "not ready"));
            return;
        }
        ready = false;
        view = StubAdViews.block(container.getContext(), 0xFF283593, "Splash ad", () -> {
            log("onAdShow");
            counting = true;
            StubAdViews.MAIN.postDelayed(countdownEnd, StubAdViews.SPLASH_MILLIS);
            if (listener != null) listener.onAdShow();
        }, () -> {
            log("onAdClicked");
            if (listener != null) listener.onAdClicked();
        });
        StubAdViews.control(view, "Skip", Gravity.TOP | Gravity.RIGHT, () -> {
            if (!stopCountdown()) return;
            log("onAdSkip");
            if (listener != null) listener.onAdSkip();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void countdownEnded() {
        counting = false;
        log("onAdDismiss");
        if (listener != null) listener.onAdDismiss();
    }

    /** Stops the countdown; false if it was not running. */
    private boolean stopCountdown() {
        StubAdViews.MAIN.removeCallbacks(countdownEnd);
        boolean was = counting;
        counting = false;
        return was;
    }

    public void destroy() {
        log("destroy");
        destroyed = true;
        ready = false;
        stopCountdown();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        listener = null;
    }
}
