/*
 * Exercises TTADNativeMethod's static entry points for reward video, full-screen video, feed,
 * banner and splash ads. It also covers SplashActivity's launch ad and one-time SDK setup through
 * ServiceLocator. Setup clears AdManager's static caches and starts a fresh game, whose content
 * root holds the ad layer at index 1 and the splash layer at index 2. Tests call the entry points
 * as the game would, run the main looper so loads and renders finish, and click labelled views.
 * They then compare the strings sent to the game's JS with the load requests logged under the ad
 * tag. Outside the splash test the screen is Robolectric's default 320 dp wide at mdpi, so feed
 * and banner sizes and margins are worked from 320.
 */
package com.ixvavio.naticode;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvavio.naticode.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ads.AdManager;
import app.ads.TTAdState;
import app.core.common.router.util.ServiceLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pangle ads from the game's entry points on AppActivity, and SplashActivity's launch ad. */
@RunWith(RobolectricTestRunner.class)
public class TTADNativeMethodTest {
    private FrameLayout ads;
    private FrameLayout splash;

    @Before
    public void setUp() {
        // These AdManager collections are static, so cached ads and loaded code ids left by
        // earlier tests would change which calls load and which reuse a cache.
        AdManager.rewardVideoAds.clear();
        AdManager.fullScreenVideoAds.clear();
        AdManager.feedAds.clear();
        AdManager.bannerAds.clear();
        AdManager.loadedCodeIds.clear();
        AppActivity game = Run.game();
        ViewGroup host = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        ads = (FrameLayout) host.getChildAt(1);
        splash = (FrameLayout) host.getChildAt(2);
    }

    @Test
    public void rewardVideoShowsTheCachedAdOnceThenLoadsAndShows() {
        // Preload first. The following show uses the cached ad at once, so its dialog is found
        // without running the looper.
        TTADNativeMethod.loadInspireAd("slot", "rw", "u1", "extra");
        Run.idle();
        TTADNativeMethod.showInspireAd("slot", "rw", "u1", "extra");
        View video = Run.find(Run.dialog(), "Reward video");
        // Two clicks yield a single 202; the second click adds no result.
        video.performClick();
        video.performClick();
        // Fifteen seconds let the video end, reporting 206 then 204; the Close afterwards reports
        // 203.
        Run.advance(15);
        Run.find(video, "Close").performClick();
        // The cached ad was used once, so this show loads again and needs the looper before its
        // dialog exists. Skip on it reports 205.
        TTADNativeMethod.showInspireAd("slot", "rw", "u1", "extra");
        Run.idle();
        Run.find(Run.find(Run.dialog(), "Reward video"), "Skip").performClick();
        assertEquals(List.of("inspireAdResult('201','rw')", "inspireAdResult('202','rw')", "inspireAdResult('206','rw')",
                "inspireAdResult('204','rw')", "inspireAdResult('203','rw')", "inspireAdResult('201','rw')",
                "inspireAdResult('205','rw')"), Run.js());
        // Reward requests carry the user id and extra, a zero size and no deep link. Two identical
        // lines show that each show had its own load.
        String request = "Pangle load reward video codeId=rw count=1 size=0.0x0.0dp deepLink=false userID=u1 mediaExtra=extra";
        assertEquals(List.of(request, request), loads("reward video"));
    }

    @Test
    public void fullScreenVideoShowsTheCachedAdOnceThenLoadsAndShows() {
        // Same pattern for full-screen video: the preload serves the first show, reporting 301.
        // Click, Skip and Close then report 302, 305 and 303.
        TTADNativeMethod.loadScreenAd("fs");
        Run.idle();
        TTADNativeMethod.showScreenAd("fs");
        View video = Run.find(Run.dialog(), "Full-screen video");
        video.performClick();
        Run.find(video, "Skip").performClick();
        Run.find(video, "Close").performClick();
        TTADNativeMethod.showScreenAd("fs");
        Run.idle();
        // The second show loaded afresh; left to run for 15 seconds it ends with 304, making two
        // loads in all.
        Run.advance(15);
        assertEquals(List.of("screenAdResult('301')", "screenAdResult('302')", "screenAdResult('305')", "screenAdResult('303')",
                "screenAdResult('301')", "screenAdResult('304')"), Run.js());
        assertEquals(2, loads("full-screen video").size());
    }

    @Test
    public void feedAdIsPlacedByTheJsonAndReportsRenderShowAndClick() {
        // widthRatio 50 of 320 dp requests a 160 dp wide feed ad. marginBottom 10 and marginLeft 5
        // become 32 and 16 px, which are 10 % and 5 % of the 320 px width at mdpi.
        TTADNativeMethod.showNativeAd("feed", "1", "30000",
                "{\"gravity\":\"bottom:right\",\"widthRatio\":50,\"marginBottom\":10,\"marginLeft\":5}");
        Run.idle();
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1, ads.getChildCount());
        // Here placement is on the ad's own child view inside the ad layer, not on the layer.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ads.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        assertEquals(32, params.bottomMargin);
        assertEquals(16, params.leftMargin);
        Run.find(ads.getChildAt(0), "Feed ad").performClick();
        // A shown feed ad reports 405 and 403, and the click adds 402.
        assertEquals(List.of("nativeAdResult('405')", "nativeAdResult('403')", "nativeAdResult('402')"), Run.js());
        assertEquals(List.of(express("feed", "feed", "160.0x0.0")), loads("feed"));
    }

    @Test
    public void placementJsonRules() throws InterruptedException {
        // Each entry checks one rule: one gravity word, two words joined by a colon, an unknown
        // word, marginTop together with the margin shorthand, and text that is not JSON.
        String[] json = {
                "{\"gravity\":\"center\"}", "{\"gravity\":\"bottom:left\"}", "{\"gravity\":\"foo\"}",
                "{\"gravity\":\"top:center_horizontal\",\"marginTop\":5,\"margin\":10}", "not json"};
        // called from the game's own thread, as the JS bridge may
        Thread bridge = new Thread(() -> {
            for (String placement : json) {
                // The calls come from a background thread, so the children are checked only after
                // the main looper has run.
                TTADNativeMethod.showNativeAd("feed", "1", "0", placement);
            }
        });
        bridge.start();
        bridge.join();
        Run.idle();
        // The unknown word falls back to LEFT, and the non-JSON entry leaves FrameLayout's unset
        // gravity of -1.
        int[] gravity = {Gravity.CENTER, Gravity.BOTTOM | Gravity.LEFT, Gravity.LEFT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, -1};
        for (int i = 0; i < json.length; i++) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ads.getChildAt(i).getLayoutParams();
            assertEquals(json[i], gravity[i], params.gravity);
            // Only entry 3 has margins, and all four sides get 32 px, 10 % of 320, so the margin
            // shorthand wins over marginTop 5.
            int margin = i == 3 ? 32 : 0;
            assertEquals(json[i], List.of(margin, margin, margin, margin),
                    List.of(params.topMargin, params.bottomMargin, params.leftMargin, params.rightMargin));
        }
        // a width ratio of 0 or bad JSON keeps the default 90 %
        assertEquals(json.length, loads("feed").size());
        // 288 dp is 90 % of 320 dp, and every one of the five calls made its own request because
        // nothing was cached.
        assertTrue(loads("feed").stream().allMatch(line -> line.contains(" size=288.0x0.0dp ")));
    }

    @Test
    public void feedToBottomFromCacheAndSevenArgumentShowThenDislikeRemovesOnlyThatAd() {
        // Preloaded at 100 %, so the later bottom show takes this 320 dp ad from the cache instead
        // of loading.
        TTADNativeMethod.loadNativeAd("feedA", "1", "100");
        Run.idle();
        TTADNativeMethod.showNativeAdToBottom("feedA", "1", "0");
        // The seven-argument form requests 80 % of 320, which is 256 dp. Both ads end up
        // bottom-centred with no margin, in call order.
        TTADNativeMethod.showNativeAd("keyB", "feedB", "1", "30000", "80", "100", "20");
        Run.idle();
        assertEquals(List.of(express("feed", "feedA", "320.0x0.0"), express("feed", "feedB", "256.0x0.0")), loads("feed"));
        assertEquals(2, ads.getChildCount());
        View second = ads.getChildAt(1);
        for (int i = 0; i < 2; i++) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ads.getChildAt(i).getLayoutParams();
            assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
            assertEquals(0, params.bottomMargin);
            assertNotNull(Run.find(ads.getChildAt(i), "Feed ad"));
        }
        // Closing the first ad removes only that child. The layer stays visible for the second ad,
        // and 401 is the last report.
        Run.find(ads.getChildAt(0), "Close").performClick();
        Run.idle();
        assertEquals(1, ads.getChildCount());
        assertEquals(second, ads.getChildAt(0));
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals("nativeAdResult('401')", Run.js().get(Run.js().size() - 1));
    }

    @Test
    public void closeNativeAdByKeyForgetsThatKeyAndCloseAllDropsPendingRenders() {
        TTADNativeMethod.loadNativeAd("feedA", "1", "90");
        TTADNativeMethod.loadNativeAd("feedB", "1", "90");
        Run.idle();
        // Closing feedA before it is shown discards its preload. The next show therefore loads
        // feedA again at 320 dp, while feedB is served from its 288 dp preload.
        TTADNativeMethod.closeNativeAd("feedA");
        TTADNativeMethod.showNativeAdToBottom("feedA", "1", "0");
        TTADNativeMethod.showNativeAdToBottom("feedB", "1", "0");
        Run.idle();
        assertEquals(List.of(express("feed", "feedA", "288.0x0.0"), express("feed", "feedB", "288.0x0.0"),
                express("feed", "feedA", "320.0x0.0")), loads("feed"));
        assertEquals(2, ads.getChildCount());
        // Closing everything empties and hides the layer without waiting for the looper.
        TTADNativeMethod.closeNativeAd();
        assertEquals(0, ads.getChildCount());
        assertEquals(View.GONE, ads.getVisibility());
        int reported = Run.js().size();
        // A show followed at once by a full close, before the looper runs, reports nothing and
        // adds no view, because the close drops the render still pending.
        TTADNativeMethod.showNativeAdToBottom("feedC", "1", "0");
        TTADNativeMethod.closeNativeAd();
        Run.idle();
        assertEquals(reported, Run.js().size());
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void bannerPreloadShowsOnceThenLoadsAndDislikeCloses() {
        // The preload at 90 requests 288 dp with no height, and the first show uses it.
        TTADNativeMethod.loadBannerAd("ban", "90", "1", "30");
        Run.idle();
        TTADNativeMethod.showBannerAd("ban", "1", "30000", "600", "90", "600", "90");
        Run.idle();
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The banner places the ad layer itself, and the 30000 argument reaches the ad as its
        // slide interval.
        assertEquals(39, ((FrameLayout.LayoutParams) ads.getLayoutParams()).topMargin);
        assertTrue(Run.logs("AdSdkStub").stream().anyMatch(line -> line.endsWith(" setSlideIntervalTime(30000)")));
        Run.find(ads, "Banner ad").performClick();
        // closeBannerAd removes and hides the banner without adding any report.
        TTADNativeMethod.closeBannerAd();
        assertEquals(0, ads.getChildCount());
        assertEquals(View.GONE, ads.getVisibility());
        // Nothing is cached now, so this show loads a 290 x 43.5 dp banner, whose ratio matches
        // the 600 x 90 given. Its Close reports 101.
        TTADNativeMethod.showBannerAd("ban", "1", "30000", "600", "90", "600", "90");
        Run.idle();
        Run.find(Run.find(ads, "Banner ad"), "Close").performClick();
        assertEquals(0, ads.getChildCount());
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(List.of(express("banner", "ban", "288.0x0.0"), express("banner", "ban", "290.0x43.5")), loads("banner"));
        // Each show reports 103 then 105, and the click in between adds 102.
        assertEquals(List.of("bannerAdResult('103')", "bannerAdResult('105')", "bannerAdResult('102')",
                "bannerAdResult('103')", "bannerAdResult('105')", "bannerAdResult('101')"), Run.js());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void splashFillsItsContainerUntilSkippedOrOver() {
        // The splash layer becomes visible at full height at once, while the ad itself appears
        // only after the looper runs.
        TTADNativeMethod.showSplashAd("sp");
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        Run.idle();
        View ad = Run.find(splash, "Splash ad");
        // The click reports 503 and Skip reports 505, emptying and hiding the layer. A second
        // splash left for five seconds ends with 502.
        ad.performClick();
        Run.find(ad, "Skip").performClick();
        assertEquals(0, splash.getChildCount());
        assertEquals(View.GONE, splash.getVisibility());
        TTADNativeMethod.showSplashAd("sp");
        Run.idle();
        assertEquals(1, splash.getChildCount());
        Run.advance(5);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(List.of("splashAdResult('501')", "splashAdResult('503')", "splashAdResult('505')",
                "splashAdResult('501')", "splashAdResult('502')"), Run.js());
        // The splash request covers the whole 360 x 640 dp screen set by this test's qualifiers.
        assertTrue(loads("splash").get(0).contains(" size=360.0x640.0dp "));
    }

    @Test
    public void launchAdOpensTheGameWhenItEnds() {
        Application app = RuntimeEnvironment.getApplication();
        // With privacy accepted and a splash id stored, SplashActivity shows its launch ad and
        // holds back the game until the ad ends.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy", true).putString("SplashId", "887").commit();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Run.idle();
        assertNotNull(Run.find(activity.binding.root, "Splash ad"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // After five seconds the ad ends, AppActivity is started and the splash activity is
        // finishing.
        Run.advance(5);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCodeIdsFailThroughEachErrorCode() {
        // Each ad kind fails on an empty code id with its own code: 210, 306, 406, 106 and 504. No
        // dialog opens and the splash layer stays hidden.
        TTADNativeMethod.showInspireAd("", "u1", "");
        TTADNativeMethod.showScreenAd("");
        TTADNativeMethod.showNativeAdToBottom("", "1", "0");
        TTADNativeMethod.showBannerAd("", "1", "0", "600", "90", "600", "90");
        TTADNativeMethod.showSplashAd("");
        Run.idle();
        assertEquals(List.of("inspireAdResult('210','')", "screenAdResult('306')", "nativeAdResult('406')",
                "bannerAdResult('106')", "splashAdResult('504')"), Run.js());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void initAdsInitialisesTheSdkOnce() {
        // The initialised flag is static, so it is reset here. The two calls then add exactly one
        // init line after the count taken before them.
        TTAdState.initialized = false;
        int before = Run.logs("AdSdkStub").size();
        ServiceLocator.getTTadService().initAds();
        ServiceLocator.getTTadService().initAds();
        List<String> logs = Run.logs("AdSdkStub");
        assertEquals(List.of("Pangle init appId=YOUR_PANGLE_APP_ID appName=找茬发发发"), logs.subList(before, logs.size()));
    }

    private static List<String> loads(String kind) {
        // Load lines of one kind, matched on the prefix that runs up to codeId=.
        return Run.ads("Pangle load " + kind + " codeId=");
    }

    private static String express(String kind, String codeId, String size) {
        // The exact request line expected for feed and banner loads: one ad, a width x height in
        // dp, deep link on, and no user id or extra.
        return "Pangle load " + kind + " codeId=" + codeId + " count=1 size=" + size + "dp deepLink=true userID=null mediaExtra=null";
    }
}
