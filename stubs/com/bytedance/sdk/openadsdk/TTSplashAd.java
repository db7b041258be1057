// Stand-in for the Pangle ad SDK's TTSplashAd: a full-size placeholder block (purple) with a Skip control,
// counting down SPLASH_MILLIS once on screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.function.Consumer;

public final class TTSplashAd {
    final String requestId = StubAdNative.newRequestId("splash");
    private final Runnable timeOver = () -> end("onAdTimeOver", AdInteractionListener::onAdTimeOver);
    private View view;
    private boolean counting;
    private AdInteractionListener listener;

    /**
     * Builds the view at once (on the main looper, in the load answer). Once attached it starts the
     * countdown and reports the show one looper turn later, so a listener set right after the view
     * is added still hears it.
     */
    TTSplashAd(Context context) {
        FrameLayout block = StubAdViews.block(context, 0xFF6A1B9A, "Splash ad", () -> {
            counting = true;
            StubAdViews.MAIN.postDelayed(timeOver, StubAdViews.SPLASH_MILLIS);
            StubAdViews.post(() -> report("onAdShow", l -> l.onAdShow(view, StubAdNative.INTERACTION_TYPE)));
        }, () -> report("onAdClicked", l -> l.onAdClicked(view, StubAdNative.INTERACTION_TYPE)));
        StubAdViews.control(block, "Skip", Gravity.TOP | Gravity.RIGHT, () -> end("onAdSkip", AdInteractionListener::onAdSkip));
        block.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view = block;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Skip or time over: ends the countdown; only the first of them is reported. */
    private void end(String event, Consumer<AdInteractionListener> call) {
        if (counting) {
            counting = false;
            StubAdViews.MAIN.removeCallbacks(timeOver);
            report(event, call);
        }
    }

    private void report(String event, Consumer<AdInteractionListener> call) {
        StubAdViews.log("Pangle splash " + requestId + " " + event + (listener == null ? " (no listener, dropped)" : ""));
        if (listener != null) {
            call.accept(listener);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
