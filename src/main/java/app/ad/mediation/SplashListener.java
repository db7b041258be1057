/*
 * Handles events of a splash ad once shown. When it is dismissed or skipped and a session is set,
 * it closes the session's splash layout and reports 502 or 505; show and click events are ignored.
 * The session is read from the holder at each event, so a later change to holder.session is seen.
 */
package app.ad.mediation;

import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.naticode.GMNativeMethod;

import app.core.common.router.util.ServiceLocator;
import app.contract.ConfigMarker;

public final class SplashListener implements TTSplashAdListener {
    public final SplashAdHolder holder;

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismiss() {
        ConfigMarker session = holder.session;
        if (session != null) {
            // The session must be a GMNativeMethod.SplashTask.SplashCallback, or this cast throws
            // ClassCastException.
            GMNativeMethod.closeSplash(((GMNativeMethod.SplashTask.SplashCallback) session).splashLayout);
            ModuleNativeService service = ServiceLocator.getNativeService();
            if (service != null) {
                service.splashAdResult("502");
            }
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdSkip() {
        ConfigMarker session = holder.session;
        if (session != null) {
            GMNativeMethod.closeSplash(((GMNativeMethod.SplashTask.SplashCallback) session).splashLayout);
            ModuleNativeService service = ServiceLocator.getNativeService();
            if (service != null) {
                service.splashAdResult("505");
            }
        }
    }

    public SplashListener(SplashAdHolder holder) {
        this.holder = holder;
    }
}
