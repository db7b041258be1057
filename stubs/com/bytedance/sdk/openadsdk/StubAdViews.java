// Stand-in part of the Pangle ad SDK (the GroMore stand-in, which mediates Pangle, uses it too):
// the plain placeholder views that take the place of an ad's creative. No network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StubAdViews {
    /** Every ad stand-in logs what it is asked and what it reports under this tag. */
    public static final String TAG = "AdSdkStub";
    /** How long a placeholder video plays, or a splash counts down, before it ends by itself. */
    public static final long PLAY_MILLIS = 15000;
    public static final long SPLASH_MILLIS = 5000;

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAdViews() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** Runs on the main looper, as the SDKs answer their loads. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static boolean isEmpty(String codeId) {
        return codeId == null || codeId.length() == 0;
    }

    /**
     * A block of solid colour labelled with the ad kind. The colour is on a child that fills the block,
     * so it stays when the host paints the block's background. onShow runs the first time the block
     * is attached to a window, onClick when the block itself is tapped.
     */
    public static FrameLayout block(Context context, int color, String label, final Runnable onShow, final Runnable onClick) {
        FrameLayout block = new FrameLayout(context);
        block.setContentDescription(label);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(color);
        text.setGravity(Gravity.CENTER);
        block.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        block.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return block;
    }

    /** Adds a labelled control ("Close", "Skip") to a block; its pressed state is darker. */
    public static Button control(FrameLayout block, String label, int gravity, final Runnable action) {
        Button button = new Button(block.getContext());
        button.setText(label);
        button.setTextColor(Color.BLACK);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFF9E9E9E));
        states.addState(new int[]{}, new ColorDrawable(0xFFEEEEEE));
        button.setBackground(states);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        block.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /** Shows content over the whole activity; onShow runs once the dialog is on screen. */
    public static Dialog fullScreen(Activity activity, View content, final Runnable onShow) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        onShow.run();
        return dialog;
    }
}
