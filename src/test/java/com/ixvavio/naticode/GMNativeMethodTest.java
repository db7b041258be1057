/*
 * Checks the game's static ad entry points on AppActivity for interstitial, reward video, native
 * and splash ads, through the ad views and log lines they produce under Robolectric. Each test
 * starts the game and calls GMNativeMethod statics as the game's JS would. It runs the main looper
 * so posted loads and callbacks complete, and clicks labelled views. It then compares the ordered
 * strings sent to the game's JS, and the load or destroy lines logged under the ad tag. The
 * qualifiers fix the screen at 360 x 640 dp at xxhdpi, so 1 dp is 3 px and the width is 1080 px;
 * every pixel assertion on native placement depends on that. The static ad maps on
 * InspireAdManager are cleared before each test because they outlive each activity.
 */
package com.ixvavio.naticode;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.elnoto.bridge.InspireAdManager;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** GroMore ads from the game's static entries on AppActivity (1080 x 1920 px screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GMNativeMethodTest {
    /**
     * The first child of the activity's content view. The ad and splash layers are read as its
     * last two children, so adding another trailing child would shift them.
     */
    private ViewGroup root;

    @Before
    public void clearAdMaps() {
        // These maps are static, so ads loaded in one test would otherwise be found by the next
        // and skip the loads the tests count.
        InspireAdManager.screenAdMap.clear();
        InspireAdManager.rewardAdMap.clear();
        InspireAdManager.nativeAdMap.clear();
        InspireAdManager.shownNativeAdMap.clear();
    }

    private void game() {
        // Starts a fresh AppActivity, with the looper already idled by Run.game, and keeps its
        // content root for the layer lookups.
        root = (ViewGroup) ((ViewGroup) Run.game().findViewById(android.R.id.content)).getChildAt(0);
    }

    private FrameLayout adLayer() {
        return (FrameLayout) root.getChildAt(root.getChildCount() - 2);
    }

    private FrameLayout splashLayer() {
        return (FrameLayout) root.getChildAt(root.getChildCount() - 1);
    }

    private static void click(View view) {
        // Runs the looper after the click so that anything the click posts has run before the next
        // assertion.
        view.performClick();
        Run.idle();
    }

    @Test
    public void loadedInterstitialIsShownReportsTapAndClose() {
        game();
        // A load on its own reports nothing to the game; the show and the ad's events do.
        GMNativeMethod.loadScreenAd("k", "sc");
        Run.idle();
        assertEquals(List.of(), Run.js());
        GMNativeMethod.showScreenAd("k", "sc");
        Run.idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Tapping the ad and then Close adds 302 and 303 after the show's 301, and the dialog the
        // show opened is dismissed.
        click(Run.find(Run.dialog(), "Interstitial ad"));
        click(Run.find(Run.dialog(), "Close"));
        assertEquals(List.of("screenAdResult('301')", "screenAdResult('302')", "screenAdResult('303')"), Run.js());
        assertFalse(shown.isShowing());
        // Only one load line for code sc: the show used the ad cached by the earlier load instead
        // of loading again.
        assertEquals(1, Run.ads("GroMore interstitial [sc] load").size());
    }

    @Test
    public void interstitialShownAloneLoadsFirstAndAFailedLoadReports306() {
        game();
        // Nothing is cached for sc, so the one-argument show loads first and then opens the
        // dialog.
        GMNativeMethod.showScreenAd("sc");
        Run.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(Run.find(Run.dialog(), "Interstitial ad"));
        // An empty code id makes the load fail, and the following show reports 306.
        GMNativeMethod.loadScreenAd("");
        GMNativeMethod.showScreenAd("");
        Run.idle();
        assertEquals(List.of("screenAdResult('301')", "screenAdResult('306')"), Run.js());
    }

    @Test
    public void loadedRewardVideoIsShownAndReportsUnderItsCodeId() {
        game();
        // Loading the same code twice reports 212 each time, yet only one load line is logged, so
        // the second call reuses the cached ad.
        GMNativeMethod.loadInspireAd("k", "rc", "u", "x");
        Run.idle();
        GMNativeMethod.loadInspireAd("k", "rc", "u", "x");
        Run.idle();
        GMNativeMethod.showInspireAd("k", "rc", "u", "x");
        Run.idle();
        // Tap, Skip and Close report 202, 205 and 203 in that order, each tagged with the code id
        // rc rather than the key k.
        click(Run.find(Run.dialog(), "Reward video"));
        click(Run.find(Run.dialog(), "Skip"));
        click(Run.find(Run.dialog(), "Close"));
        assertEquals(List.of("inspireAdResult('212','rc')", "inspireAdResult('212','rc')", "inspireAdResult('201','rc')",
                "inspireAdResult('202','rc')", "inspireAdResult('205','rc')", "inspireAdResult('203','rc')"), Run.js());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Run.ads("GroMore reward [rc] load").size());
    }

    @Test
    public void rewardShownAloneLoadsAndShowsAndAFailedLoadReports211Then210() {
        game();
        // With no cached reward, the show loads and then shows, reporting 201.
        GMNativeMethod.showInspireAd("k", "rc", "u", "x");
        Run.idle();
        assertNotNull(Run.find(Run.dialog(), "Reward video"));
        // With an empty code id the load reports 211 and the following show reports 210, both
        // carrying the empty code id.
        GMNativeMethod.loadInspireAd("e", "", "u", "x");
        Run.idle();
        GMNativeMethod.showInspireAd("e", "", "u", "x");
        Run.idle();
        assertEquals(List.of("inspireAdResult('201','rc')", "inspireAdResult('211','')", "inspireAdResult('210','')"), Run.js());
    }

    @Test
    public void splashActivityPreloadsTheStoredRewardOnlyWithPrivacyAndTheGameShowsIt() {
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
        // SplashActivity reads this JSON from the settings preferences to preload a reward ad with
        // the same key, code id, user id and extra that the game later shows.
        settings.edit().putString("preload_inspire_info", "{\"key\":\"pk\",\"codeId\":\"pc\",\"userID\":\"u\",\"mediaExtra\":\"x\"}").commit();
        // Without the privacy flag the splash activity preloads nothing, so no reward lines are
        // logged.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Run.idle();
        assertEquals(List.of(), Run.ads("GroMore reward"));
        settings.edit().putBoolean("privacy", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Run.idle();
        // With privacy accepted, the preload runs and reports 212 for pc before the game exists.
        assertEquals(List.of("inspireAdResult('212','pc')"), Run.js());
        game();
        // The game's show finds the preloaded ad, so only one load for pc is logged in all.
        // Fifteen seconds of looper time let the video run to its end, adding 206 and 204.
        GMNativeMethod.showInspireAd("pk", "pc", "u", "x");
        Run.idle();
        Run.advance(15);
        assertEquals(List.of("inspireAdResult('212','pc')", "inspireAdResult('201','pc')", "inspireAdResult('206','pc')",
                "inspireAdResult('204','pc')"), Run.js());
        assertEquals(1, Run.ads("GroMore reward [pc] load").size());
    }

    @Test
    public void nativeAdPlacedByJsonShowsInAdLayerAndADislikeClosesIt() {
        game();
        // The 50 here matches the asserted width of 540 px, which is half of 1080.
        GMNativeMethod.loadNativeAd("k", "nc", "1", "50");
        Run.idle();
        GMNativeMethod.showNativeAd("k", "nc", "1", "50", "{\"gravity\":\"bottom:center_horizontal\",\"marginBottom\":5}");
        Run.idle();
        // Placement is set on the ad layer itself. Gravity comes from the two parts of the string.
        // The bottom margin of 54 px equals 5 % of the 1080 px width.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayer().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(54, params.bottomMargin);
        assertEquals(540, params.width);
        GMNativeMethod.loadNativeAd("k", "nc", "1", "50"); // queued under the key: the dislike destroys it
        Run.idle();
        View ad = Run.find(adLayer(), "Native ad");
        // The click reports 402, after the show's 405 and 403. The Close inside the ad then
        // reports 401, empties and hides the layer, and destroys the ad loaded under the key.
        click(ad);
        click(Run.find(ad, "Close"));
        assertFalse(Run.ads("GroMore native [nc] destroy").isEmpty());
        assertEquals(List.of("nativeAdResult('405')", "nativeAdResult('403')", "nativeAdResult('402')", "nativeAdResult('401')"), Run.js());
        assertEquals(0, adLayer().getChildCount());
        assertEquals(View.GONE, adLayer().getVisibility());
    }

    @Test
    public void nativeAdWithATopMarginIsDrawnWholeOnTheScreen() {
        game();
        // widthRatio 80 gives 864 px, which is 80 % of 1080, centred with 108 px on each side;
        // marginTop 10 gives 108 px, 10 % of the width. A true result with that full rect shows no
        // part is clipped off screen.
        GMNativeMethod.showNativeAd("k", "nt", "1", "100", "{\"gravity\":\"top:center_horizontal\",\"widthRatio\":80,\"marginTop\":10}");
        Run.idle();
        View ad = Run.find(adLayer(), "Native ad");
        Rect shown = new Rect();
        assertTrue(ad.getGlobalVisibleRect(shown));
        assertEquals(new Rect(108, 108, 972, 324), shown);
    }

    @Test
    public void nativeAdToBottomAndByDesignCoordinatesPlaceTheAdLayerAndAFailedLoadReports406() {
        game();
        // Bottom placement with 100 gives the full 1080 px width and BOTTOM | CENTER gravity on
        // the layer.
        GMNativeMethod.showNativeAdToBottom("nc", "1", "100");
        Run.idle();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayer().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertEquals(1080, params.width);
        assertNotNull(Run.find(adLayer(), "Native ad"));
        // Design coordinates: the top margin of 300 px equals 200 scaled by 1080 / 720, and the
        // width of 540 px is half of 1080. With gravity CENTER_HORIZONTAL only, the top margin
        // alone sets the vertical position.
        GMNativeMethod.showNativeAd("nc", "1", "600", "50", "720", "200");
        Run.idle();
        params = (FrameLayout.LayoutParams) adLayer().getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(300, params.topMargin);
        assertEquals(540, params.width);
        // An empty code id reports 406, after the 405 and 403 pair from each of the two shown ads.
        GMNativeMethod.showNativeAdToBottom("", "1", "100");
        Run.idle();
        assertEquals(List.of("nativeAdResult('405')", "nativeAdResult('403')", "nativeAdResult('405')", "nativeAdResult('403')",
                "nativeAdResult('406')"), Run.js());
    }

    @Test
    public void closeNativeAdByKeyDestroysThatKeysAdsAndCloseAllTheRest() {
        game();
        // a and b are only loaded, while s is shown, so each key holds an ad at a different stage.
        GMNativeMethod.loadNativeAd("a", "ca", "1", "90");
        GMNativeMethod.loadNativeAd("b", "cb", "1", "90");
        GMNativeMethod.showNativeAdToBottom("s", "cs", "1", "100");
        Run.idle();
        // Closing key a destroys only ca's ad, leaves cb untouched, and leaves the ad layer empty
        // and hidden.
        GMNativeMethod.closeNativeAd("a");
        Run.idle();
        assertFalse(Run.ads("GroMore native [ca] destroy").isEmpty());
        assertEquals(List.of(), Run.ads("GroMore native [cb] destroy"));
        assertEquals(0, adLayer().getChildCount());
        assertEquals(View.GONE, adLayer().getVisibility());
        GMNativeMethod.showNativeAdToBottom("t", "ct", "1", "100");
        Run.idle();
        GMNativeMethod.closeNativeAd("s");
        // Closing key s and then everything destroys b's still-loaded ad as well as the loaders of
        // s and t.
        GMNativeMethod.closeNativeAd();
        Run.idle();
        assertFalse(Run.ads("GroMore native [cb] destroy").isEmpty());
        // a shown key's loader, by key and by closing all
        assertFalse(Run.ads("GroMore native [cs] destroy").isEmpty());
        assertFalse(Run.ads("GroMore native [ct] destroy").isEmpty());
    }

    @Test
    public void splashShowsInSplashLayerAndClosesWith505OnSkip502AtEnd504OnAFailedLoad() {
        game();
        // The splash layer is made visible at full height. Skip then empties and hides it and
        // reports 505.
        GMNativeMethod.showSplashAd("spc");
        Run.idle();
        assertEquals(View.VISIBLE, splashLayer().getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splashLayer().getLayoutParams().height);
        click(Run.find(Run.find(splashLayer(), "Splash ad"), "Skip"));
        assertEquals(0, splashLayer().getChildCount());
        assertEquals(View.GONE, splashLayer().getVisibility());
        GMNativeMethod.showSplashAd("spc");
        Run.idle();
        assertNotNull(Run.find(splashLayer(), "Splash ad"));
        // Five seconds of looper time let the splash end by itself, reporting 502 and emptying the
        // layer.
        Run.advance(5);
        assertEquals(0, splashLayer().getChildCount());
        // An empty code id reports 504 and leaves the layer hidden.
        GMNativeMethod.showSplashAd("");
        Run.idle();
        assertEquals(View.GONE, splashLayer().getVisibility());
        assertEquals(List.of("splashAdResult('505')", "splashAdResult('502')", "splashAdResult('504')"), Run.js());
    }
}
