package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.ServiceLocator;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixvavio.ttad.impl.TTADSplashAdListener;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared ad state: the loaded ads, each cached under its code id, plus the code ids whose feed
 * views may be attached. The collections are plain HashMap and HashSet with no synchronization.
 */
public final class AdManager {
    /**
     * NativeAdLoader checks this set before attaching a rendered view, and release() removes
     * entries from it.
     */
    public static final HashSet<String> loadedCodeIds = new HashSet<>();

    public static final AdManager INSTANCE = new AdManager();
    public static final HashMap<String, TTNativeExpressAd> bannerAds = new HashMap<>();
    public static final HashMap<String, TTNativeExpressAd> feedAds = new HashMap<>();
    public static final HashMap<String, TTRewardVideoAd> rewardVideoAds = new HashMap<>();
    public static final HashMap<String, TTFullScreenVideoAd> fullScreenVideoAds = new HashMap<>();

    public final float pxToDp(Activity activity, int i) {
        return ServiceLocator.px2dp(activity, i);
    }

    /**
     * Forgets a code id in both loadedCodeIds and feedAds. A null code id makes the check throw.
     */
    public final void release(String str) {
        Intrinsics.checkParameterIsNotNull(str, "codeId");
        loadedCodeIds.remove(str);
        feedAds.remove(str);
    }

    public final void loadSplashAd2(final Activity activity, final ViewGroup viewGroup, String str, int i, final TTADSplashAdListener tTADSplashAdListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(viewGroup, "root");
        Intrinsics.checkParameterIsNotNull(str, "codeId");
        // When TTAdState.initialized is false this throws RuntimeException instead of reporting
        // through the listener.
        if (TTAdState.initialized) {
            TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // The requested express size is the full screen in pixels. The trailing int is passed
            // to loadSplashAd unchanged.
            tTAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(str).setExpressViewAcceptedSize(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels).build(), new SplashLoadListener(tTADSplashAdListener, activity, viewGroup), i);
            return;
        }
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    public final void loadBannerAd(Activity activity, String str, int i, int i2, int i3) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(str, "codeId");
        // Throws RuntimeException when TTAdState.initialized is false.
        if (TTAdState.initialized) {
            TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // Width is the screen width in dp minus 30, and height keeps the i2:i3 ratio in float
            // math. For a 360 dp screen with i2=600 and i3=90, that gives 330 by 49.5. The loaded
            // ad is only cached, not shown.
            tTAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(str).setSupportDeepLink(true).setAdCount(i).setExpressViewAcceptedSize(pxToDp(activity, activity.getResources().getDisplayMetrics().widthPixels) - 30, ((pxToDp(activity, activity.getResources().getDisplayMetrics().widthPixels) - 30) / i2) * i3).build(), new BannerLoadListener(str));
            return;
        }
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }
}
