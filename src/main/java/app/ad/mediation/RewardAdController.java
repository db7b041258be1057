/*
 * Loads one mediated rewarded video, shows it on request and reports its events to the native
 * service. showAd chooses an action from loadState: it shows a ready ad, defers the show while a
 * load runs, reports a failed load, or starts a new load through loadAndShow with showAfterLoad
 * set. loadAd does not wait for the SDK config itself, so callers check configLoadSuccess first
 * and otherwise register configCallback, which calls loadAd when the config arrives. The load
 * callback sets loadState and tells the Lifecycle callback, and rewardListener forwards each
 * playback event as a code under the listener task's id.
 */
package app.ad.mediation;

import android.app.Activity;

import app.core.common.router.util.ServiceLocator;
import app.contract.Lifecycle;
import app.contract.ServiceMarker;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.naticode.RewardTaskListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps one reward ad through its load states: 0 new, 1 loading, 2 load failed, 3 loaded and
 * unshown, 4 shown. canLoadAd allows a new load only in states 0, 2 and 4. When listener is set,
 * it must be a RewardTaskListener, because every report casts it to reach the id it reports
 * under.
 */
public final class RewardAdController {
    /**
     * Used both to build the TTRewardAd in loadAd and to show it in showAd.
     */
    public Activity activity;
    /**
     * While null, load failures and every ad event go unreported to the native service.
     */
    public ServiceMarker listener;
    /**
     * Gets start on a successful load and stop on a failed one; null skips both. InspireAdManager
     * replaces it when a second request arrives during a load.
     */
    public Lifecycle callback;
    public String userId = "";

    /**
     * Ad unit id for the TTRewardAd built in each loadAd.
     */
    public String codeId = "";
    /**
     * Sent as custom data under the pangle key; null is sent as an empty string.
     */
    public String extraData = "";

    /**
     * When true, the next successful load shows the ad at once. loadAndShow and showAd in state 1
     * set it, and InspireAdManager clears it for a load without a show.
     */
    public boolean showAfterLoad;

    /**
     * Calls loadAd once the SDK config arrives; registered by loadAndShow and InspireAdManager
     * when configLoadSuccess is still false.
     */
    public final TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public final void configLoad() {
            String msg = "jswrapper: JSload ad 在config 回调中加载广告";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            loadAd();
        }
    };

    /**
     * Muted, zero-volume playback option used in every AdSlot built by loadAd.
     */
    public TTVideoOption videoOption = new TTVideoOption.Builder().setMuted(true).setAdmobAppVolume(0.0F).build();

    /**
     * Starts at 0, so a new controller passes canLoadAd.
     */
    public int loadState;
    /**
     * Current ad; loadAd destroys it and builds a new one each time.
     */
    public TTRewardAd rewardAd;

    public final void loadAndShow() {
        String msg = "jswrapper: JS  loadAndShow    " + userId + "     " + extraData;

        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("GMAD===", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Set before loading, so onRewardVideoAdLoad shows the ad as soon as it arrives, and
        // cleared there, so a later plain load does not show.
        showAfterLoad = true;
        // Without a loaded config, loadAd runs later from configLoad, and showAfterLoad stays set
        // until then.
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }

    }

    /**
     * Sets state 1 before anything else, so a showAd during the load only sets showAfterLoad
     * instead of starting a second load.
     */
    public final void loadAd() {
        loadState = 1;
        // A previous ad, shown or not, is destroyed before the field is replaced.
        if (rewardAd != null) {
            rewardAd.destroy();
        }

        String msg = "jswrapper: JS  ready " + codeId + "   " + userId + "     " + extraData;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("GMAD===", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Map<String, String> map = new HashMap<>();
        map.put("pangle", extraData == null ? "" : extraData);
        this.rewardAd = new TTRewardAd(this.activity, codeId);
        // Style type and orientation are both fixed at 1 for every load.
        AdSlot adSlot = new AdSlot.Builder().setTTVideoOption(videoOption).setAdStyleType(1).setUserID(userId).setOrientation(1).setCustomData(map).build();
        Intrinsics.checkNotNullExpressionValue(adSlot, "AdSlot.Builder()\n       …ata)\n            .build()");
        // Local copy, so the null check and the load call use the same reference.
        TTRewardAd rewardAd = this.rewardAd;
        if (rewardAd != null) {
            rewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
                @Override
                public void onRewardVideoAdLoad() {
                    String msg = "jswrapper: JSonRewardVideoAdLoad";
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    Intrinsics.checkNotNullParameter("GMAD===", "tag");
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    // start runs while loadState is still 1, so a showAd reached from start only
                    // sets showAfterLoad, and the check below then shows the ad.
                    Lifecycle lifecycle = callback;
                    if (lifecycle != null) {
                        lifecycle.start();
                    }

                    loadState = 3;
                    if (showAfterLoad) {
                        showAfterLoad = false;
                        // showAd finds state 3: a ready ad is shown, and one that is not ready
                        // starts another load and show.
                        showAd();
                    }

                }

                @Override
                public void onRewardVideoLoadFail(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    String msg = "jswrapper: JSonRewardVideoLoadFail" + adError.message;
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    Intrinsics.checkNotNullParameter("GMAD===", "tag");
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    // State 2 lets canLoadAd allow a new controller, and makes showAd report 210
                    // instead of loading.
                    loadState = 2;
                    Lifecycle lifecycle = callback;
                    if (lifecycle != null) {
                        lifecycle.stop();
                    }

                    ServiceMarker marker = listener;
                    if (marker != null) {
                        RewardTaskListener taskListener = (RewardTaskListener) marker;
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(taskListener.task.codeId, "210");
                        }
                    }

                }

                @Override
                public void onRewardVideoCached() {
                    String msg = "jswrapper: JSonRewardVideoCached";
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    Intrinsics.checkNotNullParameter("GMAD===", "tag");
                    Intrinsics.checkNotNullParameter(msg, "msg");
                }
            });
        }
    }

    // Each ad event is reported to the native service with a code, for the id held by the native task that registered the listener.
    public final TTRewardedAdListener rewardListener = new TTRewardedAdListener() {
        @Override
        public void onRewardClick() {
            String msg = "jswrapper: JSonRewardClick";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            ServiceMarker marker = listener;
            if (marker != null) {
                RewardTaskListener taskListener = (RewardTaskListener) marker;
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.inspireAdResult(taskListener.task.codeId, "202");
                }
            }

        }

        @Override
        public void onRewardVerify(RewardItem item) {
            String msg = "jswrapper: JSonRewardVerify";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");

            ServiceMarker marker = listener;
            if (marker != null) {
                // A null item counts as unverified, so 207 is reported.
                boolean verified = false;
                if (item != null) {
                    verified = item.rewardVerify();
                }

                RewardTaskListener taskListener = (RewardTaskListener) marker;
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.inspireAdResult(taskListener.task.codeId, verified ? "206" : "207");
                }
            }

        }

        // No event here changes loadState; it is already 4 from showAd, so the next showAd loads a
        // fresh ad.
        @Override
        public void onRewardedAdClosed() {


            String msg = "jswrapper: JSonRewardedAdClosed";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            ServiceMarker marker = listener;
            if (marker != null) {
                RewardTaskListener taskListener = (RewardTaskListener) marker;
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.inspireAdResult(taskListener.task.codeId, "203");
                }
            }

        }

        @Override
        public void onVideoComplete() {
            String msg = "jswrapper: JSonVideoComplete";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");

            ServiceMarker marker = listener;
            if (marker != null) {
                RewardTaskListener taskListener = (RewardTaskListener) marker;
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.inspireAdResult(taskListener.task.codeId, "204");
                }
            }

        }

        // Reports the same code as a load failure or a showAd in state 2.
        @Override
        public void onVideoError() {
            String msg = "jswrapper: JSonVideoError";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");

            ServiceMarker marker = listener;
            if (marker != null) {
                RewardTaskListener taskListener = (RewardTaskListener) marker;
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.inspireAdResult(taskListener.task.codeId, "210");
                }
            }

        }

        @Override
        public void onRewardedAdShow() {
            String msg = "jswrapper: JSonRewardedAdShow";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            ServiceMarker marker = listener;
            if (marker != null) {
                RewardTaskListener taskListener = (RewardTaskListener) marker;
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.inspireAdResult(taskListener.task.codeId, "201");
                }
            }

        }

        @Override
        public void onSkippedVideo() {
            String msg = "jswrapper: JSonSkippedVideo";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            ServiceMarker marker = listener;
            if (marker != null) {
                RewardTaskListener taskListener = (RewardTaskListener) marker;
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.inspireAdResult(taskListener.task.codeId, "205");
                }
            }

        }
    };

    /**
     * Example by state: 0 or 4 calls loadAndShow, 1 sets showAfterLoad, 3 shows a ready ad, 2
     * reports 210 and loads nothing; any other value does nothing.
     */
    public final void showAd() {
        String msg = "jswrapper: JS  show    " + userId + "     " + extraData + "  loadtype:" + loadState;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("GMAD===", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        int tmpLoadState = loadState;
        switch (tmpLoadState) {
            case 0:
                loadAndShow();
                return;
            case 1:
                showAfterLoad = true;
                return;
            case 3:
                if (rewardAd != null) {
                    // Not ready despite state 3: control drops to loadAndShow below, which
                    // destroys this ad and loads another.
                    if (rewardAd != null && rewardAd.isReady()) {
                        if (rewardAd != null) {
                            rewardAd.showRewardAd(activity, rewardListener);
                        }

                        // State 4 is set right after the show call, so a second showAd loads a new
                        // ad instead of showing this one again.
                        loadState = 4;
                        // The next three messages read the ad's network platform id, rit id and
                        // pre-ecpm; they change no state.
                        msg = "jswrapper: JSadNetworkPlatformId: " + (rewardAd != null ? Integer.valueOf(rewardAd.getAdNetworkPlatformId()) : null);
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        Intrinsics.checkNotNullParameter("GMAD===", "tag");
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        msg = "jswrapper: JSadNetworkRitId：" + (rewardAd != null ? rewardAd.getAdNetworkRitId() : null);
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        Intrinsics.checkNotNullParameter("GMAD===", "tag");
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        msg = "jswrapper: JSpreEcpm: " + (rewardAd != null ? rewardAd.getPreEcpm() : null);
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        Intrinsics.checkNotNullParameter("GMAD===", "tag");
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        return;
                    }
                }

                loadAndShow();
                return;
            case 2:
                // A failed load is reported, not retried; a later loadInspireAd sees canLoadAd
                // true in state 2 and replaces this controller.
                ServiceMarker marker = listener;
                if (marker != null) {
                    RewardTaskListener taskListener = (RewardTaskListener) marker;
                    ModuleNativeService service = ServiceLocator.getNativeService();
                    if (service != null) {
                        service.inspireAdResult(taskListener.task.codeId, "210");
                    }
                }

                return;
            // A shown ad is never shown twice; a new load and show begins.
            case 4:
                loadAndShow();
                return;
            default:
        }
    }

    /**
     * True only when no load runs and no unshown ad waits; for example state 3 gives false, so
     * loadInspireAd keeps the loaded controller.
     */
    public final boolean canLoadAd() {
        int tmpLoadState = loadState;
        return (tmpLoadState == 0 || tmpLoadState == 2) || tmpLoadState == 4;
    }


}
