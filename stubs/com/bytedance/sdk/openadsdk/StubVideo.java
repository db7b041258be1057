// Stand-in part of the Pangle ad SDK: the placeholder video shared by TTRewardVideoAd and TTFullScreenVideoAd,
// a full-screen block with Skip and Close controls that "plays" for PLAY_MILLIS and then ends by itself.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.function.Consumer;

/**
 * Drives one placeholder play per instance: show opens a full-screen dialog and starts the
 * PLAY_MILLIS timer, and then Skip, Close or the timer each cancel that timer and pass an event
 * name to the owner's consumer.
 */
final class StubVideo {
    private final String name;
    private final int color;
    private final String label;
    /** Hears the event names onAdShow, onAdVideoBarClick, onSkippedVideo, onAdClose, onVideoComplete. */
    private final Consumer<String> events;
    private final Runnable end = () -> stopAndReport("onVideoComplete");
    private boolean shown;
    private boolean playing;
    private Dialog dialog;

    StubVideo(String name, int color, String label, Consumer<String> events) {
        this.name = name;
        this.color = color;
        this.label = label;
        this.events = events;
    }

    void show(Activity activity) {
        if (shown || activity == null) {
            StubAdViews.log("Pangle " + name + " show ignored: " + (shown ? "already shown" : "no activity"));
            return;
        }
        shown = true;
        FrameLayout block = StubAdViews.block(activity, color, label, () -> {
        }, () -> report("onAdVideoBarClick"));
        StubAdViews.control(block, "Skip", Gravity.TOP | Gravity.LEFT, () -> {
            if (playing) {
                stopAndReport("onSkippedVideo");
            }
        });
        StubAdViews.control(block, "Close", Gravity.TOP | Gravity.RIGHT, () -> {
            playing = false;
            StubAdViews.MAIN.removeCallbacks(end);
            dialog.dismiss();
            report("onAdClose");
        });
        dialog = StubAdViews.fullScreen(activity, block, () -> {
            playing = true;
            StubAdViews.MAIN.postDelayed(end, StubAdViews.PLAY_MILLIS);
            report("onAdShow");
        });
    }

    private void stopAndReport(String event) {
        playing = false;
        StubAdViews.MAIN.removeCallbacks(end);
        report(event);
    }

    private void report(String event) {
        StubAdViews.log("Pangle " + name + " " + event);
        events.accept(event);
    }
}
