/*
 * Bridges static, string-argument calls to AdManager for reward-video, full-screen video, feed
 * (native), banner and splash ads, and turns every ad callback into a numeric result code sent to
 * the ModuleNativeService from ServiceLocator, when one is available. init must run first: it
 * stores the Activity and host layout in static fields and adds two hidden child containers, one
 * shared by feed and banner ads and one for splash ads. Until then, most public entry points only
 * log and return. Most calls post their work with runOnUiThread, then create or reuse a container
 * and set its layout params. They hand AdManager a listener whose codes fall in the 100s for
 * banner, 200s for reward, 300s for full screen, 400s for native and 500s for splash.
 */
package com.ixvavio.naticode;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdManager;
import app.core.common.router.util.ServiceLocator;

import com.google.gson.Gson;
import com.nb123123.zcfff.R;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.ttad.impl.TTADBannerAdListener;
import com.ixvavio.ttad.impl.TTADInspireAdListener;
import com.ixvavio.ttad.impl.TTADNativeAdListener;
import com.ixvavio.ttad.impl.TTADScreenAdListener;
import com.ixvavio.ttad.impl.TTADSplashAdListener;
import com.ixvavio.ttad.model.NativeAdAddrBean;

import java.util.HashSet;
import java.util.Set;

public class TTADNativeMethod {
    /**
     * Code ids of banners that showBannerAd has asked for and closeBannerAd(key) has not yet
     * removed; a banner's onRenderSuccess attaches its view only while its id is still here.
     */
    private static Set<String> bannerSet = new HashSet<>();
    /**
     * Set only by init; most entry points refuse to work while it is null, and it is the Context
     * for every container and every AdManager call.
     */
    private static Activity appActivity;
    /**
     * The host layout given to init; it is only tested for null after init, but the two containers
     * below are attached to it.
     */
    private static FrameLayout frameLayout;
    /**
     * Shared container for feed-ad child containers and for the banner view, so clearing it
     * removes both kinds at once.
     */
    private static FrameLayout adFrameLayout;
    /**
     * Full-screen container used only by showSplashAd; kept apart so that closing banners or
     * native ads leaves a running splash alone.
     */
    private static FrameLayout splashFrameLayout;


    /**
     * Needs a non-null Activity and layout; with either one null, it only logs and the previous
     * static state stays as it was.
     */
    public static void init(Activity activity, FrameLayout layout) {
        if (activity == null || layout == null) {
            String msg = "TTAD  ：" + activity + "--" + layout;
            LogManager.log(msg);
            return;
        }
        appActivity = activity;
        frameLayout = layout;
        // Both containers are added after any children the layout already has, so they are drawn
        // above them, splash last and on top.
        adFrameLayout = new FrameLayout(appActivity);
        splashFrameLayout = new FrameLayout(appActivity);
        layout.addView(adFrameLayout);
        layout.addView(splashFrameLayout);
        adFrameLayout.setBackgroundResource(R.color.tt_transparent);
        // Both stay GONE until an ad is placed in them: addView or a banner render shows
        // adFrameLayout, and showSplashAd shows the splash container.
        adFrameLayout.setVisibility(View.GONE);
        splashFrameLayout.setVisibility(View.GONE);
    }


    /**
     * Drops every view in the shared container, banner and native alike, and hides it; before init
     * the field is null and the call does nothing.
     */
    public static void closeAd() {
        if (adFrameLayout != null) {
            adFrameLayout.removeAllViews();
            adFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the static field of the same name; the splash listener passes the
     * splash container here, so the shared ad container is left as it is.
     */
    private static void closeSplash(FrameLayout adFrameLayout) {
        adFrameLayout.removeAllViews();
        adFrameLayout.setVisibility(View.GONE);
    }


    /**
     * Has the same effect as closeAd: every native container and any banner view in the shared
     * container are removed, and it is hidden.
     */
    public static void removeAllNativeAd() {
        if (adFrameLayout != null) {
            adFrameLayout.removeAllViews();
            adFrameLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Removes one child container created by addView; the shared container stays VISIBLE even when
     * this was its last child.
     */
    public static void removeNativeAd(FrameLayout nativeAdFrameLayout) {
        if (frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        adFrameLayout.removeView(nativeAdFrameLayout);
    }


    /**
     * Gives each native ad its own child container inside the shared one and makes the shared one
     * visible. Returns null before init, but callers check the same fields before posting, so in
     * their runnables it returns a container.
     */
    private static FrameLayout addView() {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return null;
        }
        final FrameLayout nativeAdFrameLayout = new FrameLayout(appActivity);
        adFrameLayout.addView(nativeAdFrameLayout);
        adFrameLayout.setVisibility(View.VISIBLE);
        return nativeAdFrameLayout;
    }


    /**
     * Overload for callers without a separate key: the code id is used as the key too.
     */
    public static void loadInspireAd(final String codeId, final String userId, final String userExtra) {
        loadInspireAd(codeId, codeId, userId, userExtra);
    }


    /**
     * Only appActivity is checked here, so this works once init has had a non-null Activity;
     * loading is posted to the UI thread.
     */
    public static void loadInspireAd(final String key, final String codeId, final String userId, final String userExtra) {
        if (appActivity == null) {
            String msg = "TTAD  ：" + appActivity;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.instance.loadRewardVideoAd(appActivity, key, codeId, userId, userExtra);
            }
        });
    }


    /**
     * Same code-id-as-key shortcut as the loadInspireAd overload.
     */
    public static void showInspireAd(final String codeId, final String userId, final String userExtra) {
        showInspireAd(codeId, codeId, userId, userExtra);
    }


    /**
     * Shows a reward video already requested with loadInspireAd; the listener is built on the UI
     * thread and every event is reported with this codeId.
     */
    public static void showInspireAd(final String key, final String codeId, final String userId, final String userExtra) {
        if (appActivity == null) {
            String msg = "TTAD  ：" + appActivity;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Callback to code: show 201, bar click 202, close 203, complete 204, skip 205,
                // reward 206 or 207, and both error callbacks 210. Each one is dropped when
                // ServiceLocator gives no service.
                TTADInspireAdListener adListener = new TTADInspireAdListener() {
                    @Override
                    public void onAdClose() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, "203");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, "201");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, "202");
                        }
                    }


                    @Override
                    public void onError() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, "210");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, rewardVerify ? "206" : "207");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, "205");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, "204");
                        }
                    }

                    @Override
                    public void onVideoError() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.inspireAdResult(codeId, "210");
                        }
                    }
                };
                AdManager.instance.showRewardVideoAd(appActivity, key, codeId, userId, userExtra, adListener);
            }
        });
    }

    /**
     * Same code-id-as-key shortcut as the other overloads.
     */
    public static void loadScreenAd(final String codeId) {
        loadScreenAd(codeId, codeId);
    }


    /**
     * Only appActivity is checked; the load request is posted to the UI thread.
     */
    public static void loadScreenAd(final String key, final String codeId) {
        if (appActivity == null) {
            String msg = "TTAD  ：" + appActivity;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.instance.loadFullScreenVideoAd(appActivity, key, codeId);
            }
        });

    }

    /**
     * Same code-id-as-key shortcut as the other overloads.
     */
    public static void showScreenAd(final String codeId) {
        showScreenAd(codeId, codeId);
    }


    /**
     * Unlike the reward listener, these results go through screenAdResult without any code id, so
     * callers can't tell two full-screen ads apart by result alone.
     */
    public static void showScreenAd(final String key, final String codeId) {
        if (appActivity == null) {
            String msg = "TTAD  ：" + appActivity;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Callback to code: show 301, bar click 302, close 303, complete 304, skip 305,
                // error 306.
                TTADScreenAdListener adListener = new TTADScreenAdListener() {
                    @Override
                    public void onAdClose() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.screenAdResult("303");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.screenAdResult("301");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.screenAdResult("302");
                        }
                    }


                    @Override
                    public void onError() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.screenAdResult("306");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.screenAdResult("305");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.screenAdResult("304");
                        }
                    }

                };
                AdManager.instance.showFullScreenVideoAd(appActivity, key, codeId, adListener);
            }
        });
    }

    /**
     * Code id doubles as the key; both numeric arguments are strings and must parse as decimal
     * integers.
     */
    public static void loadNativeAd(final String codeId, String adCount, String widthDpPercent) {
        loadNativeAd(codeId, codeId, adCount, widthDpPercent);
    }

    /**
     * Unlike the other load methods, this calls AdManager on the caller's thread rather than
     * posting to the UI thread.
     */
    public static void loadNativeAd(final String key, final String codeId, String adCount, String widthDpPercent) {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        // Parsing happens before AdManager is called, so a non-numeric count or width makes this
        // throw NumberFormatException and nothing is loaded.
        final int countInt = Integer.parseInt(adCount);
        final int widthDpPercentInt = Integer.parseInt(widthDpPercent);
        AdManager adManager = AdManager.instance;
        adManager.loadFeedAd(appActivity, key, codeId, widthDpPercentInt, countInt);
    }

    /**
     * Code id doubles as the key, as in the other overloads.
     */
    public static void showNativeAdToBottom(String codeId, String adCount, String intervalTime) {
        showNativeAdToBottom(codeId, codeId, adCount, intervalTime);
    }

    /**
     * Places one native ad at the bottom centre of the shared container, at the full width
     * percentage of 100.
     */
    public static void showNativeAdToBottom(final String key, final String codeId, String adCount, String intervalTime) {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout nativeAdFrameLayout = addView();
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                nativeAdFrameLayout.setLayoutParams(params);
                // These parse inside the runnable, so bad input throws on the UI thread after the
                // empty container has already been added and made visible.
                final int countInt = Integer.parseInt(adCount);
                final int intervalTimeInt = Integer.parseInt(intervalTime);
                showNativeAd(nativeAdFrameLayout, key, codeId, countInt, intervalTimeInt, 100);
            }
        });

    }

    /**
     * Preloads banners only; nothing is shown, and the code id is not added to bannerSet until
     * showBannerAd runs.
     */
    public static void loadBannerAd(String codeId, String dpPercent, String adCount, String autoRefreshTime) {
        if (appActivity == null) {
            String msg = "TTAD  ：" + appActivity;
            LogManager.log(msg);
            return;
        }
        // All three strings must be decimal integers; parsing runs on the caller's thread, before
        // AdManager is reached.
        int widthDpPercentInt = Integer.parseInt(dpPercent);
        int countInt = Integer.parseInt(adCount);
        int intervalTimeInt = Integer.parseInt(autoRefreshTime);
        AdManager adManager = AdManager.instance;
        adManager.loadBannerAd(appActivity, codeId, widthDpPercentInt, countInt, intervalTimeInt);
    }

    /**
     * Removing the key first means a banner render for this id that arrives later is not attached;
     * closeAd then clears the whole shared container, native ads included.
     */
    public static void closeBannerAd(String key) {

        if (appActivity == null) {
            String msg = "TTAD  ：" + appActivity;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerSet.remove(key);
                closeAd();
            }
        });
    }

    /**
     * Leaves bannerSet as it is, so a banner that renders later for a listed id still appears.
     */
    public static void closeBannerAd() {
        if (appActivity == null) {
            String msg = "TTAD  ：" + appActivity;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeAd();
            }
        });
    }

    /**
     * Clears AdManager's feed-ad list first, then empties the shared container, which also removes
     * a visible banner.
     */
    public static void closeNativeAd() {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager instance = AdManager.instance;
                instance.clearFeedAdArray();
                removeAllNativeAd();
            }
        });
    }

    /**
     * Releases only the ads for this key in AdManager, but still removes every container in the
     * shared layout, whatever its key.
     */
    public static void closeNativeAd(String key) {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager instance = AdManager.instance;
                instance.release(key);
                removeAllNativeAd();
            }
        });
    }

    /**
     * The code id is also the key; the JSON placement, if any, is applied by showNativeOtherAddr.
     */
    public static void showNativeAd(final String codeId, final String adCount, final String intervalTime, final String otherJson) {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        // The container is created and attached, placed and loaded on the UI thread.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout nativeAdFrameLayout = addView();
                showNativeOtherAddr(nativeAdFrameLayout, codeId, codeId, adCount, intervalTime, otherJson);
            }
        });
    }


    /**
     * Same as the four-argument version, but with a separate key that goes to AdManager alongside
     * the code id.
     */
    public static void showNativeAd(final String key, final String codeId, final String adCount, final String intervalTime, final String otherJson) {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout nativeAdFrameLayout = addView();
                showNativeOtherAddr(nativeAdFrameLayout, key, codeId, adCount, intervalTime, otherJson);
            }
        });
    }

    // Places the native ad container according to the JSON placement description (gravity, width ratio, margins in percent of the screen width).
    private static void showNativeOtherAddr(final FrameLayout nativeAdFrameLayout, final String key, final String codeId, final String adCount, final String intervalTime, final String otherJson) {
        // The callers already run on the UI thread, and Activity.runOnUiThread then runs the
        // action at once, so the container is placed before this method returns.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Fallback width percentage, used when the JSON is empty or fails to parse, or
                // when its widthRatio is zero or negative.
                int widthDpPercent = 90;
                if (!TextUtils.isEmpty(otherJson)) {
                    try {
                        Gson gson = new Gson();
                        // Any failure from here on, such as malformed JSON or a null bean, is
                        // caught below; the params keep whatever was already set and the ad is
                        // still shown.
                        NativeAdAddrBean nativeAdAddrBean = gson.fromJson(otherJson, NativeAdAddrBean.class);
                        int widthRatio = nativeAdAddrBean.getWidthRatio();
                        // Only a positive widthRatio replaces the default: for example 80 gives
                        // 80, while 0 keeps 90.
                        widthDpPercent = widthRatio > 0 ? widthRatio : widthDpPercent;
                        String gravity = nativeAdAddrBean.getGravity();
                        if (!TextUtils.isEmpty(gravity)) {
                            // Gravity is a colon-separated list of tokens, for example
                            // "bottom:center_horizontal", which gives Gravity.BOTTOM |
                            // Gravity.CENTER_HORIZONTAL. Unknown tokens are skipped.
                            String[] split = gravity.split(":");
                            int gravityInt = 0;
                            for (int i = 0; i < split.length; i++) {
                                switch (split[i]) {
                                    case "top":
                                        // OR-ing into zero gives the flag itself, so each branch
                                        // just adds its flag; repeated tokens change nothing.
                                        gravityInt = (gravityInt == 0 ? Gravity.TOP : gravityInt | Gravity.TOP);
                                        break;
                                    case "bottom":
                                        gravityInt = (gravityInt == 0 ? Gravity.BOTTOM : gravityInt | Gravity.BOTTOM);
                                        break;
                                    case "left":
                                        gravityInt = (gravityInt == 0 ? Gravity.LEFT : gravityInt | Gravity.LEFT);
                                        break;
                                    case "right":
                                        gravityInt = (gravityInt == 0 ? Gravity.RIGHT : gravityInt | Gravity.RIGHT);
                                        break;
                                    case "center_vertical":
                                        gravityInt = (gravityInt == 0 ? Gravity.CENTER_VERTICAL : gravityInt | Gravity.CENTER_VERTICAL);
                                        break;
                                    case "center_horizontal":
                                        gravityInt = (gravityInt == 0 ? Gravity.CENTER_HORIZONTAL : gravityInt | Gravity.CENTER_HORIZONTAL);
                                        break;
                                    case "center":
                                        gravityInt = (gravityInt == 0 ? Gravity.CENTER : gravityInt | Gravity.CENTER);
                                        break;
                                    default:
                                }
                            }
                            // When no token is recognised, for example "middle", the container
                            // goes to the left; an empty gravity string skips this block and keeps
                            // the constructor's default gravity.
                            gravityInt = gravityInt == 0 ? Gravity.LEFT : gravityInt;
                            params.gravity = gravityInt;
                        }
                        // All margins are percentages of the screen's short side, and only values
                        // above zero are applied.
                        int screenShortSide = ServiceLocator.screenShortSide(appActivity);
                        int marginTop = nativeAdAddrBean.getMarginTop();
                        if (marginTop > 0) {
                            // The integer product is divided as a float and then truncated: 5
                            // percent of a 1080-pixel side is 5 * 1080 / 100 = 54 pixels.
                            marginTop = (int) (marginTop * screenShortSide / 100f);
                            params.topMargin = marginTop;
                        }
                        int marginBottom = nativeAdAddrBean.getMarginBottom();
                        if (marginBottom > 0) {
                            marginBottom = (int) (marginBottom * screenShortSide / 100f);
                            params.bottomMargin = marginBottom;
                        }
                        int marginLeft = nativeAdAddrBean.getMarginLeft();
                        if (marginLeft > 0) {
                            marginLeft = (int) (marginLeft * screenShortSide / 100f);
                            params.leftMargin = marginLeft;
                        }
                        int marginRight = nativeAdAddrBean.getMarginRight();
                        if (marginRight > 0) {
                            marginRight = (int) (marginRight * screenShortSide / 100f);
                            params.rightMargin = marginRight;
                        }
                        // Applied last, so a positive margin overrides all four margins set above:
                        // for example margin 2 with marginTop 10 on 1080 gives 21 on every side,
                        // not 108 at the top.
                        int margin = nativeAdAddrBean.getMargin();
                        if (margin > 0) {
                            margin = (int) (margin * screenShortSide / 100f);
                            params.topMargin = margin;
                            params.bottomMargin = margin;
                            params.leftMargin = margin;
                            params.rightMargin = margin;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The params are set even when the JSON was empty or failed, so the container then
                // wraps its content with the default gravity.
                nativeAdFrameLayout.setLayoutParams(params);
                // These parse outside the try block, so a non-numeric count or interval throws
                // here instead of falling back.
                final int countInt = Integer.parseInt(adCount);
                final int intervalTimeInt = Integer.parseInt(intervalTime);
                showNativeAd(nativeAdFrameLayout, key, codeId, countInt, intervalTimeInt, widthDpPercent);
            }
        });
    }

    /**
     * Delegates with its first argument used as both key and code id.
     */
    public static void showNativeAd(String adCount, String intervalTime, String dpPercent, String dpWidth, String dpHeight, String dpMarginBottom) {
        showNativeAd(adCount, adCount, intervalTime, dpPercent, dpWidth, dpHeight, dpMarginBottom);
    }

    // The last two parameters are not used.
    public static void showNativeAd(final String key, final String codeId, final String adCount, final String intervalTime, final String widthDpPercent, String dpHeight, String dpMarginBottom) {
        // Only the width percentage is used from the three size strings; the ad goes to the bottom
        // centre with no bottom margin.
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout nativeAdFrameLayout = addView();
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.bottomMargin = 0;
                nativeAdFrameLayout.setLayoutParams(params);
                // All three numbers parse here on the UI thread, after the container is already
                // attached and visible.
                showNativeAd(nativeAdFrameLayout, key, codeId, Integer.parseInt(adCount), Integer.parseInt(intervalTime), Integer.parseInt(widthDpPercent));
            }
        });
    }

    /**
     * Shared by all native entry points; the container passed in must already be inside the shared
     * ad container, because dislike removes it from there.
     */
    private static void showNativeAd(final FrameLayout nativeAdFrameLayout, final String key, final String codeId, final int countInt, final int intervalTimeInt, final int widthDpPercent) {
        TTADNativeAdListener adListener = new TTADNativeAdListener() {
            @Override
            public void onAdClicked() {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.nativeAdResult("402");
                }
            }

            @Override
            public void onAdShow() {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.nativeAdResult("403");
                }
            }

            @Override
            public void onDislikeSelected() {
                // Dislike removes only this ad's own container before it reports, so other native
                // ads and a banner in the shared container stay.
                removeNativeAd(nativeAdFrameLayout);
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.nativeAdResult("401");
                }
            }

            @Override
            public void onRenderFail() {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.nativeAdResult("404");
                }
            }

            @Override
            public void onError() {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.nativeAdResult("406");
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ModuleNativeService service = ServiceLocator.getNativeService();
                if (service != null) {
                    service.nativeAdResult("405");
                }
            }
        };
        AdManager adManager = AdManager.instance;
        // Events from this ad are reported through nativeAdResult, with one code per callback:
        // 401 to 406.
        adManager.showFeedAd(appActivity, nativeAdFrameLayout, key, codeId, countInt, intervalTimeInt, widthDpPercent, adListener);
    }

    /**
     * Only the banner whose code id is in bannerSet when it renders is shown, and it replaces
     * everything in the shared container. imgWidth, imgHeight, adCount and intervalTime must be
     * integers, and dpWidth and dpHeight must be integer strings too.
     */
    public static void showBannerAd(String codeId, String adCount, String intervalTime, String imgWidth, String imgHeight, final String dpWidth, final String dpHeight) {
        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int wPx = 0;
                int hPx = 0;
                // Registers the id before loading, so a closeBannerAd(codeId) that runs before the
                // render succeeds keeps the banner from being attached.
                bannerSet.add(codeId);
                // When the long side exceeds the short side, the top margin is dpHeight scaled by
                // the same factor as dpWidth. With a 1080 short side, dpWidth 360 and dpHeight 60,
                // countWidthPx gives 1080 / 720 * 360 = 540, and 540 / 360 * 60 = 90 pixels.
                int width = ServiceLocator.screenLongSide(appActivity) > ServiceLocator.screenShortSide(appActivity) ? countWidthPx(dpWidth) : countHeightPx(dpHeight);
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if (ServiceLocator.screenLongSide(appActivity) > ServiceLocator.screenShortSide(appActivity)) {
                    float floatWPx = countWidthPx(dpWidth);
                    wPx = (int) (floatWPx / Float.parseFloat(dpWidth) * Float.parseFloat(dpHeight));
                    params.topMargin = wPx;

                } else {
                    // Otherwise the top margin is dpHeight scaled by countHeightPx against the
                    // long side.
                    hPx = countHeightPx(dpHeight);
                    int wRatio = (int) Float.parseFloat(dpHeight);
                    int hRatio = (int) Float.parseFloat(dpWidth);
                    params.topMargin = hPx;
                }
                params.gravity = Gravity.CENTER_HORIZONTAL;
                // These params go on the shared container itself, not on a child, so they also
                // move any native containers it holds.
                adFrameLayout.setLayoutParams(params);
                int countInt = Integer.parseInt(adCount);
                int intervalInt = Integer.parseInt(intervalTime);
                int widthInt = Integer.parseInt(imgWidth);
                int heightInt = Integer.parseInt(imgHeight);
                TTADBannerAdListener bannerAdListener = new TTADBannerAdListener() {
                    @Override
                    public void onAdClicked() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.bannerAdResult("102");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.bannerAdResult("103");
                        }
                    }


                    @Override
                    public void onDislikeSelected() {
                        // closeBannerAd posts its work, so the id leaves bannerSet and the
                        // container is cleared after this callback returns, while the result is
                        // reported at once.
                        closeBannerAd(codeId);
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.bannerAdResult("101");
                        }
                    }

                    @Override
                    public void onRenderFail() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.bannerAdResult("104");
                        }
                    }

                    @Override
                    public void onError() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.bannerAdResult("106");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Checked at render time because rendering may finish after closeBannerAd;
                        // only an id still listed gets its view shown on a white background.
                        if (bannerSet.contains(codeId)) {
                            adFrameLayout.setBackgroundResource(R.color.tt_transparent);
                            view.setBackgroundResource(R.color.tt_white);
                            adFrameLayout.removeAllViews();
                            adFrameLayout.addView(view);
                            adFrameLayout.setVisibility(View.VISIBLE);
                        }
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.bannerAdResult("105");
                        }
                    }
                };
                AdManager adManager = AdManager.instance;
                adManager.loadBannerAd(appActivity, codeId, countInt, intervalInt, widthInt, heightInt, adFrameLayout, bannerAdListener);
            }
        });
    }


    // The count* helpers scale a size given for a 720x1280 design to the current screen.
    private static int countWidthDip(String dpWidth) {
        // Like countWidthPx, but the size is first turned from dip into pixels by
        // ServiceLocator.dipToPx before it is scaled.
        if (ServiceLocator.screenLongSide(appActivity) > ServiceLocator.screenShortSide(appActivity)) {
            return (int) (ServiceLocator.screenShortSide(appActivity) / 720f * ServiceLocator.dipToPx(appActivity, Integer.parseInt(dpWidth)));
        }
        return (int) (ServiceLocator.screenShortSide(appActivity) / 1280f * ServiceLocator.dipToPx(appActivity, Integer.parseInt(dpWidth)));

    }

    /**
     * Scales an integer size by the short side over 720 when the long side is bigger, and by the
     * short side over 1280 otherwise. A 1080 short side and 360 give 540 in the first case.
     */
    private static int countWidthPx(String dpWidth) {
        if (ServiceLocator.screenLongSide(appActivity) > ServiceLocator.screenShortSide(appActivity)) {
            return (int) (ServiceLocator.screenShortSide(appActivity) / 720f * Integer.parseInt(dpWidth));
        }
        return (int) (ServiceLocator.screenShortSide(appActivity) / 1280f * Integer.parseInt(dpWidth));

    }

    /**
     * Like countHeightPx, but the size is first turned from dip into pixels by
     * ServiceLocator.dipToPx before it is scaled.
     */
    private static int countHeightDip(String dpHeight) {
        if (ServiceLocator.screenLongSide(appActivity) > ServiceLocator.screenShortSide(appActivity)) {
            return (int) (ServiceLocator.screenLongSide(appActivity) / 1280f * ServiceLocator.dipToPx(appActivity, Integer.parseInt(dpHeight)));
        }
        return (int) (ServiceLocator.screenLongSide(appActivity) / 720f * ServiceLocator.dipToPx(appActivity, Integer.parseInt(dpHeight)));

    }

    /**
     * Scales by the long side over 1280 when the long side is bigger, and by the long side over
     * 720 otherwise; a 1920 long side and 60 give 1920 / 1280 * 60 = 90.
     */
    private static int countHeightPx(String dpHeight) {
        if (ServiceLocator.screenLongSide(appActivity) > ServiceLocator.screenShortSide(appActivity)) {
            return (int) (ServiceLocator.screenLongSide(appActivity) / 1280f * Integer.parseInt(dpHeight));
        }
        return (int) (ServiceLocator.screenLongSide(appActivity) / 720f * Integer.parseInt(dpHeight));

    }

    /**
     * Runs in the separate full-screen splash container, so open banner and native ads are not
     * cleared; the code id is logged before the work is posted.
     */
    public static void showSplashAd(final String codeId) {

        if (appActivity == null || frameLayout == null) {
            String msg = "TTAD  ：" + appActivity + "--" + frameLayout;
            LogManager.log(msg);
            return;
        }
        LogManager.log("showSplashAd===", codeId);
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local name shadows the shared-container field, so every later use in this
                // runnable, closeSplash included, acts on the splash container.
                FrameLayout adFrameLayout = splashFrameLayout;
                adFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                adFrameLayout.setVisibility(View.VISIBLE);
                AdManager instance = AdManager.instance;
                // 3500 goes to AdManager as given; the splash container is made visible before
                // loading, so it covers the host layout at once.
                instance.loadSplashAd(appActivity, adFrameLayout, codeId, 3500, new TTADSplashAdListener() {
                    @Override
                    public void onAdClicked() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.splashAdResult("503");
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip, timeout, time-over and error all hide and empty the splash
                        // container before they report; show and click leave it open.
                        closeSplash(adFrameLayout);
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.splashAdResult("505");
                        }
                    }

                    @Override
                    public void onTimeout() {
                        closeSplash(adFrameLayout);
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.splashAdResult("502");
                        }
                    }

                    // Reports the same code 502 as onTimeout, so the two endings can't be told
                    // apart by the result.
                    @Override
                    public void onAdTimeOver() {
                        closeSplash(adFrameLayout);
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.splashAdResult("502");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.splashAdResult("501");
                        }
                    }

                    @Override
                    public void onError() {
                        // Errors close the splash like the other endings but report 504.
                        closeSplash(adFrameLayout);
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.splashAdResult("504");
                        }
                    }
                });
            }
        });
    }
}
