/*
 * Robolectric tests of the channel lookup, page tracking, OpenInstall start-up and link handling,
 * and the string form of calls sent to the game's JavaScript. Each test edits the live
 * application's manifest metadata through the shadow package manager, resets the static fields it
 * depends on, and clears the shadow log. It then compares what Run.logs collected for one log tag,
 * or what Run.js collected, against an exact expected list.
 */
package app.jl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.common.router.util.ServiceLocator;

import com.ixvavio.common.api.ModuleJLYQService;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.naticode.AppActivity;
import com.ixvavio.naticode.Run;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** The channel, AppLog page tracking, OpenInstall and the JS result bridge. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAndTrackingTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * A live reference to the metaData Bundle that the package manager hands out, so putString and
     * remove here change what any later reader of the manifest metadata sees.
     */
    private final Bundle meta = shadowOf(application.getPackageManager())
            .getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData;

    /**
     * Runs before and after every test, so each test starts and ends with c.e.c.a.a.b false; the
     * tests also set it to false after each metadata change before they ask for the channel again.
     */
    @Before
    @After
    public void rereadPayloads() {
        c.e.c.a.a.b = false;
    }

    @Test
    public void firstNonEmptyPayloadGivesHumeChannelId() {
        meta.putString("HUME_CHANNEL_PAYLOAD_2", "{\"hume_channel_id\":\"ch_b\"}");
        ModuleJLYQService jl = ServiceLocator.getJlyqService();
        assertEquals("ch_b", jl.getChannel());

        // PAYLOAD_1 is added after PAYLOAD_2 has already been read, and once the field is cleared
        // the result changes to ch_a. So PAYLOAD_1 wins when both are set, and extra keys such as
        // site make no difference.
        meta.putString("HUME_CHANNEL_PAYLOAD_1", "{\"site\":7,\"hume_channel_id\":\"ch_a\"}");
        c.e.c.a.a.b = false;
        assertEquals("ch_a", jl.getChannel());
    }

    @Test
    public void withoutPayloadChannelIsEmptyAndConfigsFallBackTo10001() {
        ModuleJLYQService jl = ServiceLocator.getJlyqService();
        assertEquals("", jl.getChannel());
        // Malformed JSON gives the empty channel instead of an exception.
        meta.putString("HUME_CHANNEL_PAYLOAD_1", "{hume_channel_id:");
        c.e.c.a.a.b = false;
        assertEquals("", jl.getChannel());
        meta.remove("HUME_CHANNEL_PAYLOAD_1");
        c.e.c.a.a.b = false;
        // With no payload present, all four channel fields hold 10001.
        assertEquals(List.of("10001", "10001", "10001", "10001"), List.of(app.jl.config.ChannelConfig.channel,
                app.channel.ChannelConfig.channel, app.channel.ChannelConfig.channelId, app.umeng.channel.ChannelHolder.channel));
    }

    @Test
    public void pagesAreRecordedOnlyAfterInitLoginStartsAppLogOnce() {
        // These static fields are reset to null before the activity is built, so the AppLog lines
        // checked below come only from this test's calls.
        c.e.b.a.e = null;
        c.e.b.a.d = null;
        c.e.b.v.b = null;
        c.e.b.v.d = null;
        ShadowLog.clear();
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        game.pause();
        // Nothing is logged under AppLog before initLogin, even though the game activity has
        // resumed and paused.
        assertEquals(List.of(), Run.logs("AppLog"));

        ModuleJLYQService jl = ServiceLocator.getJlyqService();
        jl.initLogin();
        // A second initLogin adds no second start line, as the expected list shows.
        jl.initLogin();
        game.resume();
        game.pause();
        // on pause the tracker's lifecycle callback closes the page first; the service's own calls close one too
        jl.onResume(game.get());
        jl.onPause(game.get());
        // the stand-in times the page with the real clock
        assertEquals("[start YOUR_APP_ID channel 10001 package com.nb123123.zcfff, "
                + "page enter com.ixvavio.naticode.AppActivity, page leave com.ixvavio.naticode.AppActivity after N ms, "
                + "page enter com.ixvavio.naticode.AppActivity from com.ixvavio.naticode.AppActivity, "
                + "page leave com.ixvavio.naticode.AppActivity after N ms]",
                Run.logs("AppLog").toString().replaceAll("after \\d+ ms", "after N ms"));
    }

    @Test
    public void initBridgeInitialisesOpenInstallWithManifestKey() {
        c.f.a.c_2.a = null;
        c.f.a.c_2.c = null;
        ShadowLog.clear();
        ServiceLocator.getNativeService().initBridge();
        // The SDK version line comes before the init line, and the init line shows encrypt set to
        // true.
        assertEquals(List.of("SDK Version : 2.5.3", "init YOUR_OPENINSTALL_APP_KEY encrypt true"), Run.logs("OpenInstall"));
    }

    @Test
    public void initBridgeWithEmptyKeyThrowsBeforeTouchingTheSdk() {
        // With an empty key, initBridge throws IllegalArgumentException with exactly the message
        // below, and c.f.a.c_2.a() is still false afterwards.
        meta.putString("com.openinstall.APP_KEY", "");
        c.f.a.c_2.a = null;
        ModuleNativeService bridge = ServiceLocator.getNativeService();
        assertEquals("请在AndroidManifest.xml中配置OpenInstall提供的AppKey",
                assertThrows(IllegalArgumentException.class, bridge::initBridge).getMessage());
        assertFalse(c.f.a.c_2.a());
    }

    @Test
    public void wakeUpLinksOfOpenInstallHostsReachTheHandlerOthersDoNot() {
        ShadowLog.clear();
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class,
                link("https://app.openinstall.io/c/x1?k=2")).setup();
        // This host only starts with openinstall.io and logs nothing, while the go.openlink.cc
        // link is decoded in the same way as the launch link.
        game.newIntent(link("https://openinstall.io.example.com/c/x2"));
        game.newIntent(link("https://go.openlink.cc/x3"));
        // Checked only after Run.idle, so any work that the new intents posted has had a chance to
        // run.
        Run.idle();
        assertEquals(List.of("decodeWakeUp", "wakeUp https://app.openinstall.io/c/x1?k=2",
                "decodeWakeUp", "wakeUp https://go.openlink.cc/x3"), Run.logs("OpenInstall"));
    }

    @Test
    public void launchLinkIsIgnoredWhileThePrivacyFlagIsOn() {
        // commit writes synchronously, so the privacy flag is stored before the activity is built.
        application.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("privacy", true).commit();
        ShadowLog.clear();
        Robolectric.buildActivity(AppActivity.class, link("https://app.openinstall.io/c/x1")).setup();
        Run.idle();
        assertEquals(List.of(), Run.logs("OpenInstall"));
    }

    @Test
    public void everyNativeServiceCallReachesTheJsFormattedAndEscaped() {
        ModuleNativeService js = ServiceLocator.getNativeService();
        js.inspireAdResult("codeId", "it's");
        js.screenAdResult("301");
        js.nativeAdResult("C:\\dir\\'q'");
        js.bannerAdResult("a\nb\rc");
        js.splashAdResult("u1");
        js.saveImageResult(1);
        js.wxLoginInfoResult("{\"code\":\"x'y\"}");
        js.wxShareResult(null);
        js.screenStateResult(104);
        // Each value is wrapped in single quotes, with backslash, single quote, newline and
        // carriage return escaped. Null becomes the text null, ints become text, and
        // inspireAdResult puts its second argument first.
        assertEquals(List.of("inspireAdResult('it\\'s','codeId')", "screenAdResult('301')",
                "nativeAdResult('C:\\\\dir\\\\\\'q\\'')", "bannerAdResult('a\\nb\\rc')", "splashAdResult('u1')",
                "saveImageResult('1')", "wxLoginInfoResult('{\"code\":\"x\\'y\"}')", "wxShareResult('null')",
                "screenStateResult('104')"), Run.js());
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
}
