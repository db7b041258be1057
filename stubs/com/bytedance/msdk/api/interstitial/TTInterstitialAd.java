// Stand-in for the GroMore mediation SDK's TTInterstitialAd: loads a placeholder (answered on the main
// looper; an empty code id fails) and shows it over the whole activity with a Close control.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.sdk.openadsdk.StubAdViews;

public class TTInterstitialAd {
    private final Activity activity;
    private final String codeId;
    private TTInterstitialAdListener listener;
    private boolean ready, destroyed;
    private Dialog shown;

    public TTInterstitialAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    private void log(String event) { StubAdViews.log("GroMore interstitial [" + codeId + "] " + event); }

    /**
     * The adSlot is ignored here, and the only failure is an empty code id; the SDK requests an ad
     * over the network and can fail for other reasons.
     */
    public void loadAd(AdSlot adSlot, final TTInterstitialAdLoadCallback callback) {
        log("load");
        StubAdViews.post(() -> {
            if (destroyed) {
                log("load answer dropped: destroyed");
            } else if (StubAdViews.isEmpty(codeId)) {
                log("onInterstitialLoadFail: empty code id");
                if (callback != null) callback.onInterstitialLoadFail(new AdError(1, "empty code id"));
            } else {
                ready = true;
                log("onInterstitialLoad");
                if (callback != null) callback.onInterstitialLoad();
            }
        });
    }

    public boolean isReady() { return ready; }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) { this.listener = listener; }

    public void showAd(Activity activity) {
        if (!ready) {
            log("showAd ignored: not ready");
            return;
        }
        ready = false;
        Activity host = activity != null ? activity : this.activity;
        FrameLayout block = StubAdViews.block(host, 0xFF00838F, "Interstitial ad", () -> { }, () -> {
            log("onInterstitialAdClick");
            if (listener != null) listener.onInterstitialAdClick();
        });
        StubAdViews.control(block, "Close", Gravity.TOP | Gravity.RIGHT, () -> {
            if (shown == null) return;
            dismiss();
            log("onInterstitialClosed");
            if (listener != null) listener.onInterstitialClosed();
        });
        shown = StubAdViews.fullScreen(host, block, () -> {
            log("onInterstitialShow");
            if (listener != null) listener.onInterstitialShow();
        });
    }

    private void dismiss() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }

    public void destroy() {
        log("destroy");
        destroyed = true;
        ready = false;
        dismiss();
        listener = null;
    }
}
