/*
 * Shared state for one splash ad: unit code, a timeoutMs defaulting to 3000, show flag, activity,
 * container, session and ad.
 */
package app.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.splash.TTSplashAd;

import app.contract.ConfigMarker;

public final class SplashAdHolder {
    public String codeId = "";
    public int timeoutMs = 3000;
    public boolean readyToShow;
    public Activity activity;
    public ViewGroup container;
    public ConfigMarker session;
    public TTSplashAd splashAd = null;
}
