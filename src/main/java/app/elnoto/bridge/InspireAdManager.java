/*
 * Keeps one RewardAdController per caller key and decides whether a reward load request reuses it
 * or replaces it. A loading controller takes the new Lifecycle, a loaded one reports start at
 * once, and a new, failed or shown one is replaced by a fresh controller that loads without
 * showing. The maps are static and unsynchronized; here they are reached from LoadTask, which runs
 * on the UI thread.
 */
package app.elnoto.bridge;

import android.app.Activity;

import app.contract.Lifecycle;
import app.ad.mediation.InterstitialAdManager;
import app.ad.mediation.NativeAdLoader;
import app.ad.mediation.RewardAdController;

import com.bytedance.msdk.api.TTMediationAdSdk;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class InspireAdManager {

    public static final InspireAdManager INSTANCE = null;
    public static final HashMap<String, NativeAdLoader> nativeAdMap = new HashMap<>();
    /**
     * Loaders that left nativeAdMap to show, by key, so closeNativeAd still destroys them.
     */
    public static final HashMap<String, ArrayList<NativeAdLoader>> shownNativeAdMap = new HashMap<>();
    /**
     * Controller per key from loadInspireAd; this class replaces entries but never removes them.
     */
    public static final HashMap<String, RewardAdController> rewardAdMap = new HashMap<>();
    public static final HashMap<String, InterstitialAdManager> screenAdMap = new HashMap<>();

    public static final void loadInspireAd(Activity activity, String key, String codeId, String userId,String extraData ,Lifecycle listener) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        String msg = "jswrapper: JS  loadInspireAd  key " + key + " " + codeId + "  " + userId + "     " + extraData;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("GMAD===", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        HashMap<String, RewardAdController> map = rewardAdMap;
        RewardAdController rewardAdController = map.get(key);
        // In state 1 the new listener replaces the old one, so only the latest caller hears the
        // load result. In state 3 start fires at once. Any other state that fails canLoadAd
        // returns with nothing done.
        if (rewardAdController != null && (!rewardAdController.canLoadAd())) {
            int loadstate = rewardAdController.loadState;
            if (loadstate == 1) {
                rewardAdController.callback = listener;
                return;
            } else if (loadstate != 3) {

                return;
            } else {
                listener.start();
                return;
            }
        }
        RewardAdController rewardAdContoller = new RewardAdController();
        rewardAdContoller.activity = activity;
        rewardAdContoller.codeId = codeId;
        rewardAdContoller.userId = userId;
        rewardAdContoller.extraData = extraData;
        rewardAdContoller.callback = listener;
        // Always true here, because a fresh controller is in state 0.
        if (rewardAdContoller.canLoadAd()) {
            String msg1 = "jswrapper: JS  load    " + rewardAdContoller.userId + "     " + rewardAdContoller.extraData;
            Intrinsics.checkNotNullParameter(msg1, "msg");
            Intrinsics.checkNotNullParameter("GMAD===", "tag");
            Intrinsics.checkNotNullParameter(msg1, "msg");
            // Plain load: the ad waits in state 3 until showAd is called.
            rewardAdContoller.showAfterLoad = false;
            if (TTMediationAdSdk.configLoadSuccess()) {
                rewardAdContoller.loadAd();
            } else {
                TTMediationAdSdk.registerConfigCallback(rewardAdContoller.configCallback);
            }
        }
        // Stores the new controller under the key, replacing any earlier one.
        map.put(key, rewardAdContoller);
    }

}
