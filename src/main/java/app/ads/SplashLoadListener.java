/*
 * Receives the splash ad load started by AdManager.loadSplashAd and forwards its outcome to the
 * game's splash listener, which may be null. On load the splash view replaces everything in root
 * unless the activity is finishing, and an interaction listener then forwards click, show, skip
 * and time-over events. Load errors and timeouts go to separate listener methods.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ixvavio.ttad.impl.TTADSplashAdListener;

import kotlin.jvm.internal.Intrinsics;

public final class SplashLoadListener implements TTAdNative.SplashAdListener {

    @Override
    public void onError(int i, String s) {
        // The error code and message are not forwarded.
        TTADSplashAdListener tTADSplashAdListener = adListener;
        if (tTADSplashAdListener != null) {
            tTADSplashAdListener.onError();
        }
    }

    @Override
    public void onSplashAdLoad(final TTSplashAd ttSplashAd) {
        // A null ad ends here without any callback, so the listener hears neither success nor
        // error.
        if (ttSplashAd == null) {
            return;
        }
        View splashView = ttSplashAd.getSplashView();
        // A null splash view throws here instead of being added to root.
        Intrinsics.checkExpressionValueIsNotNull(splashView, "ad.splashView");
        // When the activity is finishing the view is not attached, but the interaction listener is
        // still set below.
        if (!activity.isFinishing()) {
            root.removeAllViews();
            root.addView(splashView);
        }
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                TTADSplashAdListener tTADSplashAdListener = adListener;
                if (tTADSplashAdListener != null) {
                    tTADSplashAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                TTADSplashAdListener tTADSplashAdListener = adListener;
                if (tTADSplashAdListener != null) {
                    tTADSplashAdListener.onAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                TTADSplashAdListener tTADSplashAdListener = adListener;
                if (tTADSplashAdListener != null) {
                    tTADSplashAdListener.onAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                TTADSplashAdListener tTADSplashAdListener = adListener;
                if (tTADSplashAdListener != null) {
                    tTADSplashAdListener.onAdTimeOver();
                }
            }
        });
    }

    @Override
    public void onTimeout() {
        // Timeouts are passed as onTimeout, separate from onError.
        TTADSplashAdListener tTADSplashAdListener = adListener;
        if (tTADSplashAdListener != null) {
            tTADSplashAdListener.onTimeout();
        }
    }

    public final TTADSplashAdListener adListener;
    public final Activity activity;
    public final ViewGroup root;

    public SplashLoadListener(TTADSplashAdListener tTADSplashAdListener, Activity activity, ViewGroup viewGroup) {
        this.adListener = tTADSplashAdListener;
        this.activity = activity;
        this.root = viewGroup;
    }
}
