/*
 * Loads and shows one mediated interstitial ad at a time, and reports its show, click, close and
 * load-failure events to the native service as result codes. loadAd destroys any earlier ad,
 * builds a new one from activity and codeId, and starts loading it with a slot that carries the
 * video options. When the load finishes, adLoaded is set, and the ad is shown at once if
 * showPending is true. showAd only acts when adLoaded is set and the ad reports ready, and it
 * clears the flag after showing. Events are reported only while session is non-null.
 */
package app.ad.mediation;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.ixvavio.common.api.ModuleNativeService;

import app.core.common.router.util.ServiceLocator;
import app.contract.InterstitialAdSession;

public final class InterstitialAdManager {
    /**
     * Empty by default; it must be set before loadAd, because it is passed straight to the new ad.
     */
    public String codeId = "";
    public boolean adLoaded;
    public TTInterstitialAd interstitialAd;

    /**
     * When true, a load that finishes shows the ad at once; nothing in this class sets it.
     */
    public boolean showPending;

    public InterstitialAdSession session;
    public Activity activity;

    /**
     * Starts a load when the mediation config finishes loading, for callers that cannot load
     * before the config is ready.
     */
    public final TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public final void configLoad() {
            InterstitialAdManager.this.loadAd();
        }
    };

    public final TTInterstitialAdListener listener = new TTInterstitialAdListener() {
        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onInterstitialAdClick() {
            // Each event is dropped when no session is set or when the service locator returns no
            // service.
            if (InterstitialAdManager.this.session != null) {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.screenAdResult("302");
                }
            }
        }

        @Override
        public void onInterstitialClosed() {
            if (InterstitialAdManager.this.session != null) {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.screenAdResult("303");
                }
            }
        }

        @Override
        public void onInterstitialShow() {
            if (InterstitialAdManager.this.session != null) {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.screenAdResult("301");
                }
            }
        }
    };

    public final void loadAd() {
        // The previous ad is destroyed before the field is overwritten, since no other reference
        // to it is kept here.
        TTInterstitialAd oldAd = this.interstitialAd;
        if (oldAd != null) {
            oldAd.destroy();
        }
        this.interstitialAd = new TTInterstitialAd(this.activity, this.codeId);
        AdSlot.Builder builder = new AdSlot.Builder().setAdStyleType(1);
        // The network-specific options are nested into the TTVideoOption, which the slot carries
        // into the request.
        GDTExtraOption mGdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(true)
                .setGDTDetailPageMuted(false)
                .setGDTEnableDetailPage(true)
                .setGDTEnableUserControl(false)
                .setGDTMaxVideoDuration(0)
                .setGDTMinVideoDuration(0)
                .setAutoPlayPolicy(0)
                .setDownAPPConfirmPolicy(0)
                .setBrowserType(0)
                .build();
        BaiduExtraOptions mBaiduExtraOption = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true).build();
        TTVideoOption mTTVideoOption = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(1.0f)
                .setGDTExtraOption(mGdtExtraOption)
                .setBaiduExtraOption(mBaiduExtraOption)
                .build();
        AdSlot adSlot = builder.setTTVideoOption(mTTVideoOption)
                .setImageAdSize(600, 600).build();

        TTInterstitialAd newAd = this.interstitialAd;
        if (newAd != null) {
            newAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
                @Override
                public void onInterstitialLoad() {
                    InterstitialAdManager manager = InterstitialAdManager.this;
                    // The flag is set before the pending check so that showAd's guard passes on
                    // this call.
                    manager.adLoaded = true;
                    if (manager.showPending) {
                        manager.showAd();
                    }
                }

                @Override
                public void onInterstitialLoadFail(AdError adError) {
                    // Clearing the flag keeps showAd from acting until a later load succeeds; the
                    // failure is reported as 306.
                    InterstitialAdManager.this.adLoaded = false;
                    if (InterstitialAdManager.this.session != null) {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.screenAdResult("306");
                        }
                    }
                }
            });
        }
    }

    public final void showAd() {
        // If the flag is clear or the ad is not ready, nothing happens and the request is not
        // remembered, so a caller must call again after a later load.
        if (adLoaded) {
            TTInterstitialAd readyAd = interstitialAd;
            if (readyAd != null && readyAd.isReady()) {
                TTInterstitialAd listenedAd = interstitialAd;
                if (listenedAd != null) {
                    // The listener is attached right before showing, so show, click and close
                    // events of this ad reach the native service.
                    listenedAd.setTTAdInterstitialListener(listener);
                }
                TTInterstitialAd shownAd = interstitialAd;
                if (shownAd != null) {
                    shownAd.showAd(activity);
                }
                // Cleared after showing so a second call does not show the same ad again; a new
                // loadAd is needed.
                adLoaded = false;
            }
        }
    }
}
