/*
 * Static entry points that load and show interstitial, rewarded, native and splash ads through the
 * mediation SDK, always doing the work on the UI thread of the Activity saved by initGM. Loaded ad
 * objects are cached in static maps on InspireAdManager under a caller-chosen key, and the shorter
 * overloads use the code ID as that key. initGM must run first, because the posting methods
 * dereference appActivity and native and splash ads are drawn into the two child layouts it
 * creates. Load calls cache an ad with showPending false. Show calls use a ready cached ad, or
 * else build one with showPending true so it shows as soon as it arrives. Native ads are placed by
 * setting layout params on adFrameLayout before a loader renders into it, and the close methods
 * destroy loaders and empty that layout.
 */
package com.ixvavio.naticode;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.core.common.router.util.ServiceLocator;
import app.elnoto.bridge.InspireAdManager;
import app.contract.ConfigMarker;
import app.contract.InterstitialAdSession;
import app.contract.Lifecycle;
import app.contract.NativeAdSession;
import app.ad.mediation.InterstitialAdManager;
import app.ad.mediation.NativeAdLoader;
import app.ad.mediation.SplashAdHolder;
import app.ad.mediation.SplashListener;
import app.ad.mediation.SplashLoadCallback;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.google.gson.Gson;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.ttad.model.NativeAdAddrBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Gromore广告代码封装 提供原生统一调用入口
 */
public class GMNativeMethod {
    /**
     * Set by initGM. The posting entry points call its runOnUiThread and hand it to every ad
     * object, so calling them before initGM throws a NullPointerException.
     */
    public static Activity appActivity = null;
    /**
     * Host layout passed to initGM; adFrameLayout and then splashFrameLayout are added to it as
     * children.
     */
    public static FrameLayout mFrameLayout;
    /**
     * Single shared container for every native ad. Each show call replaces its layout params, and
     * closeAd empties it and sets it GONE.
     */
    public static FrameLayout adFrameLayout;
    /**
     * Container for splash ads. showSplashAd stretches it over the host and makes it visible.
     */
    public static FrameLayout splashFrameLayout;

    /**
     * Session of a shown native ad; NativeAdLoader closes the ads under its key on a dislike.
     */
    public static final class NativeAdCallback implements NativeAdSession {
        /**
         * Key under which the ad's loaders are kept in InspireAdManager's native maps.
         */
        public final String key;

        public NativeAdCallback(String key) {
            this.key = key;
        }
    }

    public static final class SplashTask {
        /**
         * Session of a splash; the splash callbacks close its layout when it ends.
         */
        public static final class SplashCallback implements ConfigMarker {
            /**
             * Layout the splash was drawn into, held so the splash can be closed by emptying and
             * hiding it.
             */
            public final FrameLayout splashLayout;

            public SplashCallback(FrameLayout splashLayout) {
                this.splashLayout = splashLayout;
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Gromore广告代码------ 开始 ------------------------------------------------------------///////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Gromore广告 初始化
     */
    public static void initGM(Activity activity, FrameLayout frameLayout) {
        appActivity = activity;
        mFrameLayout = frameLayout;
        // Both child layouts are built from the activity, so they belong to that activity's
        // context.
        adFrameLayout = new FrameLayout(appActivity);
        splashFrameLayout = new FrameLayout(appActivity);
        // Children of a FrameLayout are drawn in insertion order, so the splash layout, added
        // second, draws above native ads.
        mFrameLayout.addView(adFrameLayout);
        mFrameLayout.addView(splashFrameLayout);
    }

    /**
     * Gromore广告 插屏 加载接口
     */
    public static void loadScreenAd(final String codeId) {
        // The code ID doubles as the map key, so there is one cached interstitial per code ID.
        loadScreenAd(codeId, codeId);
    }

    /**
     * Gromore广告 插屏 加载接口
     */
    public static void loadScreenAd(final String key, final String codeId) {
        // All map work in this class runs inside UI-thread runnables, because the InspireAdManager
        // maps are plain HashMaps.
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                HashMap<String, InterstitialAdManager> screenAdMap = InspireAdManager.screenAdMap;
                InterstitialAdManager screenAd = screenAdMap.get(key);
                // A cached manager is kept only while adLoaded is true. A missing one, or one with
                // adLoaded false, is replaced by a new manager that overwrites the map entry.
                if (screenAd == null || !screenAd.adLoaded) {
                    InterstitialAdManager newScreenAd = new InterstitialAdManager();
                    newScreenAd.activity = appActivity;
                    newScreenAd.codeId = codeId;
                    screenAdMap.put(key, newScreenAd);
                    // With showPending false the manager only fills its cache, and a later
                    // showScreenAd with this key shows it.
                    newScreenAd.showPending = false;
                    // If the mediation config has loaded, the ad loads at once. Otherwise the
                    // manager's config callback is registered so loading starts once the config is
                    // ready.
                    if (TTMediationAdSdk.configLoadSuccess()) {
                        newScreenAd.loadAd();
                    } else {
                        TTMediationAdSdk.registerConfigCallback(newScreenAd.configCallback);
                    }
                }
            }
        });
    }

    /**
     * Gromore广告 插屏 展示接口
     */
    public static void showScreenAd(final String codeId) {
        showScreenAd(codeId, codeId);
    }

    /**
     * Gromore广告 插屏 展示接口
     */
    public static void showScreenAd(final String key, final String codeId) {
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                // A fresh, empty session object is attached to whichever manager shows this time.
                InterstitialAdSession session = new InterstitialAdSession() {
                };
                InterstitialAdManager screenAd = InspireAdManager.screenAdMap.get(key);
                // A cached, loaded ad is shown immediately, and the manager stays in screenAdMap.
                if (screenAd != null && screenAd.adLoaded) {
                    screenAd.session = session;
                    screenAd.showAd();
                } else {
                    // This manager is never put in screenAdMap; it loads with showPending true and
                    // shows as soon as its ad arrives.
                    InterstitialAdManager newScreenAd = new InterstitialAdManager();
                    newScreenAd.activity = appActivity;
                    newScreenAd.codeId = codeId;
                    newScreenAd.session = session;
                    newScreenAd.showPending = true;
                    if (TTMediationAdSdk.configLoadSuccess()) {
                        newScreenAd.loadAd();
                    } else {
                        TTMediationAdSdk.registerConfigCallback(newScreenAd.configCallback);
                    }
                }
            }
        });
    }


    /**
     * Gromore广告 激励视频 加载接口
     *
     * @param codeId 广告ID
     * @param userId 用户ID
     * @param extra  透传内容
     */
    public static void loadInspireAd(final String codeId, final String userId, final String extra) {
        loadInspireAd(codeId, codeId, userId, extra);
    }

    /**
     * Gromore广告 激励视频 加载接口
     *
     * @param codeId 广告ID
     * @param userId 用户ID
     * @param extra  透传内容
     */
    public static void loadInspireAd(final String key, final String codeId, final String userId, final String extra) {
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Loading is delegated to InspireAdManager.INSTANCE. The Lifecycle passed along
                // reports this codeId to the native service with one status string on start and
                // another on stop.
                InspireAdManager.INSTANCE.loadInspireAd(appActivity, key, codeId, userId, extra, new Lifecycle() {
                    public void start() {
                        // If no native service is registered, the result is dropped without error.
                        ModuleNativeService moduleNativeService = ServiceLocator.getNativeService();
                        if (moduleNativeService != null) {
                            moduleNativeService.inspireAdResult(codeId, "212");
                        }
                    }

                    public void stop() {
                        ModuleNativeService moduleNativeService = ServiceLocator.getNativeService();
                        if (moduleNativeService != null) {
                            moduleNativeService.inspireAdResult(codeId, "211");
                        }
                    }
                });
            }
        });
    }

    /**
     * Gromore广告 激励视频 查看接口
     */
    public static void showInspireAd(final String codeId, final String userId, final String extra) {
        showInspireAd(codeId, codeId, userId, extra);
    }

    /**
     * Gromore广告 激励视频 查看接口
     *
     * @param key    广告ID
     * @param codeId 广告ID
     * @param userId 用户ID
     * @param extra  透传内容
     */
    public static void showInspireAd(final String key, final String codeId, final String userId, final String extra) {
        // InspireAdTask either shows the rewarded ad cached under key or loads and shows a new
        // one.
        appActivity.runOnUiThread(new InspireAdTask(key, codeId, userId, extra));
    }

    /**
     * Gromore广告 信息流 加载接口
     *
     * @param codeId        广告ID
     * @param viewCount     缓存数量
     * @param widthPercentage 广告宽度百分比
     */
    public static void loadNativeAd(final String codeId, final String viewCount, final String widthPercentage) {
        loadNativeAd(codeId, codeId, viewCount, widthPercentage);
    }

    /**
     * Gromore广告 信息流 加载接口
     *
     * @param key           广告ID
     * @param codeId        广告ID
     * @param viewCount     缓存数量
     * @param widthPercentage 广告宽度百分比
     */
    public static void loadNativeAd(final String key, final String codeId, final String viewCount, final String widthPercentage) {
        // Non-numeric counts throw here, on the calling thread; the rest runs on the UI thread,
        // as in the other entry points.
        final int adCount = Integer.parseInt(viewCount);
        // Example: viewCount "3" and widthPercentage "80" give a loader that caches 3 ads with a
        // width percent of 80.
        final int percentage = Integer.parseInt(widthPercentage);
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                HashMap<String, NativeAdLoader> nativeAdMap = InspireAdManager.nativeAdMap;
                NativeAdLoader nativeAdLoader = nativeAdMap.get(key);
                // A loader is built only for a new key. For a key that already has one, the
                // earlier count, code ID and width percent stay, and this call's numbers are
                // ignored.
                if (nativeAdLoader == null) {
                    nativeAdLoader = new NativeAdLoader();
                    nativeAdLoader.activity = appActivity;
                    nativeAdLoader.adCount = adCount;
                    nativeAdLoader.codeId = codeId;
                    nativeAdLoader.widthPercent = percentage;
                    nativeAdMap.put(key, nativeAdLoader);
                }
                // Clearing showPending makes this call only fill the loader's queue; a later show
                // call takes the loader and renders the queued ads.
                nativeAdLoader.showPending = false;
                nativeAdLoader.loadAd();
            }
        });
    }


    /**
     * Gromore广告 信息流 查看接口
     *
     * @param codeId        广告ID
     * @param viewCount     缓存数量
     * @param widthPercentage 广告宽度百分比
     */
    public static void showNativeAd(final String codeId, final String viewCount, final String widthPercentage, final String adAddrJson) {
        showNativeAd(codeId, codeId, viewCount, widthPercentage, adAddrJson);
    }


    /**
     * Gromore广告 信息流 查看接口
     *
     * @param codeId        广告ID
     * @param viewCount     缓存数量
     * @param widthPercentage 广告宽度百分比
     */
    public static void showNativeAd(final String key, final String codeId, final String viewCount, final String widthPercentage, final String adAddrJson) {
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Starts from WRAP_CONTENT with no gravity or margins, so with empty JSON every
                // earlier placement of adFrameLayout is dropped.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                // The width ratio defaults to 90. It is used when no JSON is given, when parsing
                // fails before the ratio is read, or when the JSON's widthRatio is 0 or negative.
                int widthRatio = 90;
                if (!TextUtils.isEmpty(adAddrJson)) {
                    Gson gson = new Gson();
                    // Malformed JSON, or JSON that yields a null bean, throws inside this block.
                    // The exception is printed, and any gravity or margins already set are kept.
                    try {
                        NativeAdAddrBean nativeAdAddrBean = gson.fromJson(adAddrJson, NativeAdAddrBean.class);
                        int beanWidthRatio = nativeAdAddrBean.getWidthRatio();
                        widthRatio = beanWidthRatio > 0 ? beanWidthRatio : widthRatio;

                        String gravity = nativeAdAddrBean.getGravity();
                        if (!TextUtils.isEmpty(gravity)) {
                            // Gravity is a colon-separated list of words whose flags are ORed
                            // together, and unknown words are skipped. Example:
                            // "bottom:center_horizontal" gives BOTTOM | CENTER_HORIZONTAL.
                            String[] gravitys = gravity.split(":");
                            int gravityInt = 0;
                            for (int i = 0; i < gravitys.length; i++) {
                                switch (gravitys[i]) {
                                    // "left" adds TOP as well as LEFT, so a plain "left" pins the
                                    // ad to the top-left corner.
                                    case "left":
                                        gravityInt = gravityInt | Gravity.TOP;
                                        gravityInt = gravityInt | Gravity.LEFT;
                                        break;
                                    case "right":
                                        gravityInt = gravityInt == Gravity.NO_GRAVITY ? Gravity.RIGHT : gravityInt | Gravity.RIGHT;
                                        break;
                                    case "top":
                                        gravityInt = gravityInt == Gravity.NO_GRAVITY ? Gravity.TOP : gravityInt | Gravity.TOP;
                                        break;
                                    case "bottom":
                                        gravityInt = gravityInt == Gravity.NO_GRAVITY ? Gravity.BOTTOM : gravityInt | Gravity.BOTTOM;
                                        break;
                                    case "center_vertical":
                                        gravityInt = gravityInt == Gravity.NO_GRAVITY ? Gravity.CENTER_VERTICAL : gravityInt | Gravity.CENTER_VERTICAL;
                                        break;
                                    case "center_horizontal":
                                        gravityInt = gravityInt == Gravity.NO_GRAVITY ? Gravity.CENTER_HORIZONTAL : gravityInt | Gravity.CENTER_HORIZONTAL;
                                        break;
                                    case "center":
                                        gravityInt = gravityInt == Gravity.NO_GRAVITY ? Gravity.CENTER : gravityInt | Gravity.CENTER;
                                        break;
                                }
                            }
                            // If no word matched, gravity falls back to LEFT.
                            gravityInt = gravityInt == Gravity.NO_GRAVITY ? Gravity.LEFT : gravityInt;
                            layoutParams.gravity = gravityInt;
                        }

                        // JSON margins are percentages of the screen width and are applied only
                        // when positive. Example: marginTop 10 on a 1080 px wide screen gives 10 *
                        // 1080 / 100 = 108 px.
                        int screenWidth = ServiceLocator.getScreenWidth(appActivity);
                        int marginTop = nativeAdAddrBean.getMarginTop();
                        if (marginTop > 0) {
                            marginTop = (int) (marginTop * screenWidth / 100.0f);
                            layoutParams.topMargin = marginTop;
                        }

                        int marginBottom = nativeAdAddrBean.getMarginBottom();
                        if (marginBottom > 0) {
                            marginBottom = (int) (marginBottom * screenWidth / 100.0f);
                            layoutParams.bottomMargin = marginBottom;
                        }

                        int marginLeft = nativeAdAddrBean.getMarginLeft();
                        if (marginLeft > 0) {
                            marginLeft = (int) (marginLeft * screenWidth / 100.0f);
                            layoutParams.leftMargin = marginLeft;
                        }

                        int marginRight = nativeAdAddrBean.getMarginRight();
                        if (marginRight > 0) {
                            marginRight = (int) (marginRight * screenWidth / 100.0f);
                            layoutParams.rightMargin = marginRight;
                        }

                        // A positive margin is applied last and overwrites all four side margins
                        // set above.
                        int margin = nativeAdAddrBean.getMargin();
                        if (margin > 0) {
                            margin = (int) (margin * screenWidth / 100.0f);
                            layoutParams.topMargin = margin;
                            layoutParams.bottomMargin = margin;
                            layoutParams.leftMargin = margin;
                            layoutParams.rightMargin = margin;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The params are applied even when the JSON is empty or failed. Next, viewCount
                // and widthPercentage are parsed on the UI thread, so non-numeric strings throw
                // there, and widthRatio is passed as the loader's width percent.
                adFrameLayout.setLayoutParams(layoutParams);
                //Gromore广告展示
                showNativeAd(adFrameLayout, key, codeId, Integer.parseInt(viewCount), Integer.parseInt(widthPercentage), widthRatio);
            }
        });
    }

    /**
     * Gromore广告 信息流 展示到指定容器
     */
    private static void showNativeAd(final FrameLayout frameLayout, final String key, final String codeId,
                                     final int adCount, final int expressViewWidth, final int percentage) {
        // The last argument, not expressViewWidth, becomes the loader's widthPercent. The
        // public overloads pass widthRatio, 100, or the widthPercentage string there.
        NativeAdSession session = new NativeAdCallback(key);
        // Only the loader cached by loadNativeAd under this key is reused; a missing one leads to
        // a new loader in the else branch.
        HashMap<String, NativeAdLoader> nativeAdMap = InspireAdManager.nativeAdMap;
        NativeAdLoader nativeAdLoader = nativeAdMap.get(key);
        // Each show adds its loader to the key's list, which is created on first use.
        // closeNativeAd can then destroy every loader shown under that key, even after it left
        // nativeAdMap.
        ArrayList<NativeAdLoader> shownLoaders = InspireAdManager.shownNativeAdMap.get(key);
        if (shownLoaders == null) {
            shownLoaders = new ArrayList<>();
            InspireAdManager.shownNativeAdMap.put(key, shownLoaders);
        }
        if (nativeAdLoader != null) {
            shownLoaders.add(nativeAdLoader);
            nativeAdLoader.container = frameLayout;
            nativeAdLoader.session = session;
            // If ads are queued, the next one is rendered into the container at once. With an
            // empty queue the loader loads with showPending true and renders when ads arrive.
            if (nativeAdLoader.adQueue.size() > 0) {
                nativeAdLoader.renderNextAd();
            } else {
                nativeAdLoader.showPending = true;
                nativeAdLoader.loadAd();
            }
            // The loader leaves the map whether it showed cached ads or started a fresh load. A
            // later load or show with the same key starts a new loader, and closeNativeAd(key)
            // finds this one among the key's shown loaders.
            nativeAdMap.remove(key);
        } else {
            // A loader built here is never put in nativeAdMap. It only loads and shows into the
            // container, and is kept with the key's shown loaders.
            NativeAdLoader newLoader = new NativeAdLoader();
            shownLoaders.add(newLoader);
            newLoader.activity = appActivity;
            newLoader.adCount = adCount;
            newLoader.codeId = codeId;
            newLoader.widthPercent = percentage;
            newLoader.container = frameLayout;
            newLoader.session = session;
            newLoader.showPending = true;
            newLoader.loadAd();
        }
    }

    /**
     * 显示底部移动广告
     */
    public static void showNativeAdToBottom(final String codeId, final String viewCount,
                                            final String widthPercentage) {
        showNativeAdToBottom(codeId, codeId, viewCount, widthPercentage);
    }

    /**
     * 显示底部移动广告
     */
    public static void showNativeAdToBottom(final String key, final String codeId, final String viewCount,
                                            final String widthPercentage) {
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                // The ad is centred at the bottom with no bottom margin. New params replace any
                // gravity or margins set by an earlier show call.
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                layoutParams.bottomMargin = 0;
                adFrameLayout.setLayoutParams(layoutParams);
                // 100 is passed as the loader's width percent; viewCount and widthPercentage are
                // parsed on the UI thread and throw there if non-numeric.
                showNativeAd(
                        adFrameLayout, key, codeId,
                        Integer.parseInt(viewCount),
                        Integer.parseInt(widthPercentage), 100
                );
            }
        });
    }

    /**
     * 按设计稿坐标显示信息流广告
     */
    public static void showNativeAd(final String codeId, final String adCount, final String viewWidth,
                                    final String widthPercentage, final String designWidth, final String designHeight) {
        // Uses the code ID as the key.
        showNativeAd(codeId, codeId, adCount, viewWidth, widthPercentage, designWidth, designHeight);
    }

    /**
     * 按设计稿坐标显示信息流广告
     *
     * @param key             标签
     * @param codeId          广告ID
     * @param adCount         广告数量
     * @param viewWidth       广告宽度
     * @param widthPercentage 广告宽度百分比
     * @param designWidth     设计稿横向值
     * @param designHeight    设计稿纵向值，换算为顶部边距
     */
    public static void showNativeAd(final String key, final String codeId, final String adCount, final String viewWidth,
                                    final String widthPercentage, final String designWidth, final String designHeight) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                // 根据开发历史机型UI来计算
                int topMargin = 0;
                // In portrait, countWidthPx scales designWidth by screen width / 720, and
                // widthRate becomes that scale. Example: on a 1080 px wide screen, designWidth
                // "360" gives 540 / 360 = 1.5, and designHeight "200" gives topMargin 300.
                // designWidth must be an integer string here, because countWidthPx uses
                // Integer.parseInt. A designWidth of "0" gives 0 / 0f = NaN, and the cast turns it
                // into a topMargin of 0.
                if (ServiceLocator.getScreenHeight(appActivity) > ServiceLocator.getScreenWidth(appActivity)) {
                    float widthRate = countWidthPx(designWidth) / Float.parseFloat(designWidth);
                    topMargin = (int) (Float.parseFloat(designHeight) * widthRate);
                } else {
                    float widthRate = 720f / Float.parseFloat(designWidth);
                    float heightRate = 1280f / Float.parseFloat(designHeight);
                    // In landscape, the top margin is designHeight scaled by screen height / 720.
                    // Example: a 1080 px high screen and designHeight "100" give 150.
                    topMargin = countHeightPx(designHeight);
                }
                layoutParams.topMargin = topMargin;
                // Only horizontal centring is set, and the vertical position comes from topMargin
                // alone.
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                adFrameLayout.setLayoutParams(layoutParams);
                // widthPercentage, the last argument, becomes the loader's width percent; all
                // three counts must be integer strings.
                showNativeAd(adFrameLayout, key, codeId, Integer.parseInt(adCount), Integer.parseInt(viewWidth), Integer.parseInt(widthPercentage));
            }
        });
    }

    /** 
     * gromore广告 开屏展示
     *   
     * @param codeId 广告ID 
     */
    public static void showSplashAd(final String codeId) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The splash container is stretched over the whole host and shown before loading,
                // so the ad has a full-screen place to draw.
                splashFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
                splashFrameLayout.setVisibility(View.VISIBLE);
                // The session carries the splash layout so the splash callbacks can close that
                // same layout.
                ConfigMarker splashListener = new SplashTask.SplashCallback(splashFrameLayout);
                SplashAdHolder splashAdHolder = new SplashAdHolder();
                splashAdHolder.activity = appActivity;
                splashAdHolder.session = splashListener;
                splashAdHolder.container = splashFrameLayout;
                // Load timeout in milliseconds, passed to loadAd below.
                splashAdHolder.timeoutMs = 3500;
                splashAdHolder.codeId = codeId;
                splashAdHolder.readyToShow = true;
                TTSplashAd oldSplashAd = splashAdHolder.splashAd;
                if (oldSplashAd != null) {
                    oldSplashAd.destroy();
                }
                splashAdHolder.splashAd = new TTSplashAd(splashAdHolder.activity, splashAdHolder.codeId);
                // Requests creatives sized 1080 x 1920 pixels.
                AdSlot adSlot = new AdSlot.Builder().setImageAdSize(1080, 1920).build();
                // Load results go to a SplashLoadCallback and display events to a SplashListener.
                // Both wrap the same holder, which has readyToShow set, so the loaded ad can show
                // right away.
                splashAdHolder.splashAd.loadAd(adSlot, new SplashLoadCallback(splashAdHolder), splashAdHolder.timeoutMs);
                TTSplashAd splashAd = splashAdHolder.splashAd;
                if (splashAd != null) {
                    splashAd.setTTAdSplashListener(new SplashListener(splashAdHolder));
                }
            }
        });
    }

    /**
     * Gromore广告 关闭所有信息流
     */
    public static void closeNativeAd() {
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Every loader, loaded or shown, is destroyed before the maps are cleared, so none
                // stays referenced after closing.
                for (Map.Entry<String, NativeAdLoader> entry : InspireAdManager.nativeAdMap.entrySet()) {
                    entry.getValue().destroy();
                }
                InspireAdManager.nativeAdMap.clear();
                for (ArrayList<NativeAdLoader> shownLoaders : InspireAdManager.shownNativeAdMap.values()) {
                    for (NativeAdLoader shownLoader : shownLoaders) {
                        shownLoader.destroy();
                    }
                }
                InspireAdManager.shownNativeAdMap.clear();
                // Finally the shared container is emptied and hidden.
                closeAd();
            }
        });
    }

    /**
     * Gromore广告 关闭指定信息流
     *
     * @param key 广告标签
     */
    public static void closeNativeAd(final String key) {
        appActivity.runOnUiThread(new Runnable() {
            public void run() {
                HashMap<String, NativeAdLoader> nativeAdMap = InspireAdManager.nativeAdMap;
                // Destroys the key's cached, not-yet-shown loader and every loader shown under the
                // key, and removes the key from both maps. A key with no loaders just clears the
                // container.
                NativeAdLoader nativeAdLoader = nativeAdMap.get(key);
                if (nativeAdLoader != null) {
                    nativeAdLoader.destroy();
                }
                nativeAdMap.remove(key);
                ArrayList<NativeAdLoader> shownLoaders = InspireAdManager.shownNativeAdMap.remove(key);
                if (shownLoaders != null) {
                    for (NativeAdLoader shownLoader : shownLoaders) {
                        shownLoader.destroy();
                    }
                }
                // closeAd empties the whole shared adFrameLayout, so ads shown under other keys
                // leave the screen too, while their loaders stay in the maps.
                closeAd();
            }
        });
    }

    /**
     * Runs on the calling thread, and the close methods above call it from the UI thread. The null
     * check lets it run before initGM without throwing.
     */
    public static void closeAd() {
        if (adFrameLayout != null) {
            adFrameLayout.removeAllViews();
            adFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the static field, so only the layout passed in is emptied and hidden.
     */
    public static void closeSplash(FrameLayout splashFrameLayout) {
        splashFrameLayout.removeAllViews();
        splashFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Converts val from dip to px, then scales by screen width / 720 in portrait or / 1280 in
     * landscape. val must be an integer string.
     */
    private static int countWidthDip(String val) {
        float ratio;
        if (ServiceLocator.getScreenHeight(appActivity) > ServiceLocator.getScreenWidth(appActivity)) {
            ratio = ServiceLocator.getScreenWidth(appActivity) / (float) 720;
        } else {
            ratio = ServiceLocator.getScreenWidth(appActivity) / (float) 1280;
        }
        return (int) (ratio * ServiceLocator.dipToPx(appActivity, Integer.parseInt(val)));
    }

    /**
     * Converts val from dip to px, then scales by screen height / 1280 in portrait or / 720 in
     * landscape.
     */
    private static int countHeightDip(String val) {
        float ratio;
        if (ServiceLocator.getScreenHeight(appActivity) > ServiceLocator.getScreenWidth(appActivity)) {
            ratio = ServiceLocator.getScreenHeight(appActivity) / (float) 1280;
        } else {
            ratio = ServiceLocator.getScreenHeight(appActivity) / (float) 720;
        }
        return (int) (ratio * ServiceLocator.dipToPx(appActivity, Integer.parseInt(val)));
    }

    /**
     * Like countWidthDip, but val is already in pixels. Example: in portrait on a 1080 px wide
     * screen, "360" gives 1.5 * 360 = 540.
     */
    private static int countWidthPx(String val) {
        float ratio;
        if (ServiceLocator.getScreenHeight(appActivity) > ServiceLocator.getScreenWidth(appActivity)) {
            ratio = ServiceLocator.getScreenWidth(appActivity) / (float) 720;
        } else {
            ratio = ServiceLocator.getScreenWidth(appActivity) / (float) 1280;
        }
        return (int) (ratio * Integer.parseInt(val));
    }

    /**
     * Like countHeightDip, but val is in pixels. Example: in landscape on a 1080 px high screen,
     * "100" gives 1.5 * 100 = 150; truncation is toward zero.
     */
    private static int countHeightPx(String val) {
        float ratio;
        if (ServiceLocator.getScreenHeight(appActivity) > ServiceLocator.getScreenWidth(appActivity)) {
            ratio = ServiceLocator.getScreenHeight(appActivity) / (float) 1280;
        } else {
            ratio = ServiceLocator.getScreenHeight(appActivity) / (float) 720;
        }
        return (int) (ratio * Integer.parseInt(val));
    }

}
