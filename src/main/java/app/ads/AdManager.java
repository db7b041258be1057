package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.common.router.util.ServiceLocator;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixvavio.ttad.impl.TTADBannerAdListener;
import com.ixvavio.ttad.impl.TTADInspireAdListener;
import com.ixvavio.ttad.impl.TTADNativeAdListener;
import com.ixvavio.ttad.impl.TTADScreenAdListener;
import com.ixvavio.ttad.impl.TTADSplashAdListener;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Shared ad state: the loaded ads, each cached under the key the game loaded it with (its code id
 * when the game gives no other key; banners always under their code id), plus the keys whose feed
 * views may be attached. The collections are plain HashMap and HashSet with no synchronization.
 */
public final class AdManager {
    /**
     * NativeAdLoader checks this set before attaching a rendered view, and release() removes
     * entries from it.
     */
    public static final HashSet<String> loadedCodeIds = new HashSet<>();

    public static final AdManager instance = new AdManager();
    public static final HashMap<String, TTNativeExpressAd> bannerAds = new HashMap<>();
    public static final HashMap<String, TTNativeExpressAd> feedAds = new HashMap<>();
    public static final HashMap<String, TTRewardVideoAd> rewardVideoAds = new HashMap<>();
    public static final HashMap<String, TTFullScreenVideoAd> fullScreenVideoAds = new HashMap<>();

    public final float pxToDp(Activity activity, int px) {
        return ServiceLocator.pxToDp(activity, px);
    }

    /**
     * Forgets a code id in both loadedCodeIds and feedAds. A null code id makes the check throw.
     */
    public final void release(String codeId) {
        Intrinsics.checkParameterIsNotNull(codeId, "codeId");
        loadedCodeIds.remove(codeId);
        feedAds.remove(codeId);
    }

    public final void loadSplashAd(final Activity activity, final ViewGroup viewGroup, String codeId, int timeout, final TTADSplashAdListener tTADSplashAdListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(viewGroup, "root");
        Intrinsics.checkParameterIsNotNull(codeId, "codeId");
        // When TTAdState.initialized is false this throws RuntimeException instead of reporting
        // through the listener.
        if (TTAdState.initialized) {
            TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // The requested express size is the full screen in dp. The timeout is passed to
            // loadSplashAd unchanged.
            tTAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(pxToDp(activity, activity.getResources().getDisplayMetrics().widthPixels), pxToDp(activity, activity.getResources().getDisplayMetrics().heightPixels)).build(), new SplashLoadListener(tTADSplashAdListener, activity, viewGroup), timeout);
            return;
        }
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    public final void loadBannerAd(Activity activity, String codeId, int widthPercent, int count, int interval) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(codeId, "codeId");
        // Throws RuntimeException when TTAdState.initialized is false.
        if (TTAdState.initialized) {
            TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // A height of 0 lets the ad keep its own ratio. The refresh interval is not used: the
            // show that takes the cached ad sets its own. The loaded ad is only cached, not shown.
            tTAdNative.loadBannerExpressAd(expressSlot(activity, codeId, widthPercent, count), new BannerLoadListener(codeId));
            return;
        }
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    /**
     * Shows the banner cached under codeId once, or loads one and shows it when it renders. Width
     * is the screen width in dp minus 30, and height keeps the width:height ratio in float math:
     * for a 360 dp screen with 600 by 90 that gives 330 by 49.5.
     */
    public final void loadBannerAd(Activity activity, String codeId, int count, int interval, int width, int height, FrameLayout container, TTADBannerAdListener listener) {
        TTNativeExpressAd cached = bannerAds.remove(codeId);
        if (cached != null) {
            Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
            requestId.element = "";
            setSlideInterval(cached, interval);
            cached.setExpressInteractionListener(new BannerExpressAdListener(cached, 0, requestId, listener, container, activity, codeId, 0, 0, 0));
            cached.setDislikeCallback(activity, new BannerDislikeListener(0, requestId, listener, container, activity, codeId, 0, 0, 0));
            cached.render();
            return;
        }
        float widthDp = pxToDp(activity, activity.getResources().getDisplayMetrics().widthPixels) - 30;
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(count).setExpressViewAcceptedSize(widthDp, widthDp / width * height).build(), new BannerAdLoader(listener, interval, container, activity));
    }

    /**
     * Caches a reward video under key until showRewardVideoAd takes it.
     */
    public final void loadRewardVideoAd(Activity activity, String key, String codeId, String userId, String userExtra) {
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(rewardSlot(codeId, userId, userExtra), new RewardVideoCacheListener(key));
    }

    /**
     * Shows the reward video cached under key once, or loads one and shows it when it loads.
     */
    public final void showRewardVideoAd(Activity activity, String key, String codeId, String userId, String userExtra, TTADInspireAdListener listener) {
        TTRewardVideoAd cached = rewardVideoAds.remove(key);
        if (cached != null) {
            Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
            requestId.element = "";
            cached.setRewardAdInteractionListener(new RewardVideoAdListener(cached, codeId, key, listener, requestId, activity, userExtra));
            cached.showRewardVideoAd(activity);
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(rewardSlot(codeId, userId, userExtra), new RewardVideoAdLoader(listener, activity));
    }

    /**
     * Caches a full-screen video under key until showFullScreenVideoAd takes it.
     */
    public final void loadFullScreenVideoAd(Activity activity, String key, String codeId) {
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).build(), new FullScreenCacheListener(key));
    }

    /**
     * Shows the full-screen video cached under key once, or loads one and shows it when it loads.
     */
    public final void showFullScreenVideoAd(Activity activity, String key, String codeId, TTADScreenAdListener listener) {
        TTFullScreenVideoAd cached = fullScreenVideoAds.remove(key);
        if (cached != null) {
            Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
            requestId.element = "";
            cached.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(cached, listener, requestId, activity, codeId));
            cached.showFullScreenVideoAd(activity);
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).build(), new FullScreenAdLoader(listener, activity));
    }

    /**
     * Caches a feed ad under key, sized to widthPercent of the screen width in dp.
     */
    public final void loadFeedAd(Activity activity, String key, String codeId, int widthPercent, int count) {
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(expressSlot(activity, codeId, widthPercent, count), new FeedAdListener(key));
    }

    /**
     * Marks key as wanted, then shows the feed ad cached under it once, or loads one into the
     * container.
     */
    public final void showFeedAd(Activity activity, FrameLayout container, String key, String codeId, int count, int interval, int widthPercent, TTADNativeAdListener listener) {
        loadedCodeIds.add(key);
        TTNativeExpressAd cached = feedAds.remove(key);
        if (cached != null) {
            Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
            requestId.element = "";
            setSlideInterval(cached, interval);
            cached.setExpressInteractionListener(new NativeExpressAdListener(cached, 0, requestId, listener, key, container, activity, codeId));
            cached.setDislikeCallback(activity, new NativeDislikeListener(0, requestId, listener, codeId, container, activity, key));
            cached.render();
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(expressSlot(activity, codeId, widthPercent, count), new NativeAdLoader(listener, interval, key, container, activity));
    }

    /**
     * The loaders' clamping for a cached ad: 120000 ms at most, below 30000 the SDK default.
     */
    private static void setSlideInterval(TTNativeExpressAd ad, int interval) {
        if (interval >= 120000) {
            ad.setSlideIntervalTime(120000);
        } else if (interval >= 30000) {
            ad.setSlideIntervalTime(interval);
        }
    }

    private static AdSlot rewardSlot(String codeId, String userId, String userExtra) {
        return new AdSlot.Builder().setCodeId(codeId).setUserID(userId).setMediaExtra(userExtra).build();
    }

    /**
     * An express ad slot widthPercent of the screen width in dp wide; a height of 0 lets the ad
     * keep its own ratio.
     */
    private AdSlot expressSlot(Activity activity, String codeId, int widthPercent, int count) {
        return new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(count).setExpressViewAcceptedSize(pxToDp(activity, activity.getResources().getDisplayMetrics().widthPixels) * widthPercent / 100f, 0).build();
    }

    /**
     * Forgets every wanted feed key and cached feed ad.
     */
    public final void clearFeedAdArray() {
        loadedCodeIds.clear();
        feedAds.clear();
    }
}
