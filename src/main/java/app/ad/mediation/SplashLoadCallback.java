/*
 * Handles the outcome of loading a splash ad through the shared SplashAdHolder. A timeout or a
 * failure closes the session's splash layout, when a session is set, and reports 502 or 504. A
 * success shows holder.splashAd in holder.container only when readyToShow is true.
 */
package app.ad.mediation;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.naticode.GMNativeMethod;

import app.core.common.router.util.ServiceLocator;
import app.contract.ConfigMarker;

public final class SplashLoadCallback implements TTSplashAdLoadCallback {

    public final SplashAdHolder holder;

    @Override
    public void onAdLoadTimeout() {
        ConfigMarker session = this.holder.session;
        if (session != null) {
            GMNativeMethod.closeSplash(((GMNativeMethod.SplashTask.SplashCallback) session).splashLayout);
            ModuleNativeService service = ServiceLocator.getNativeService();
            if (service != null) {
                // A timeout reports the same 502 that SplashListener sends on dismissal, so the
                // two cannot be told apart by code.
                service.splashAdResult("502");
            }
        }
    }

    @Override
    public void onSplashAdLoadFail(AdError adError) {
        ConfigMarker session = holder.session;
        if (session != null) {
            GMNativeMethod.closeSplash(((GMNativeMethod.SplashTask.SplashCallback) session).splashLayout);
            ModuleNativeService service = ServiceLocator.getNativeService();
            if (service != null) {
                service.splashAdResult("504");
            }
        }
    }

    @Override
    public void onSplashAdLoadSuccess() {
        // With readyToShow false, the loaded ad is not shown here, and nothing in this class shows
        // it later.
        if (holder.readyToShow) {
            TTSplashAd tTSplashAd = holder.splashAd;
            if (tTSplashAd != null) {
                tTSplashAd.showAd(holder.container);
            }
        }
    }

    public SplashLoadCallback(SplashAdHolder holder) {
        this.holder = holder;
    }
}
