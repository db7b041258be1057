/*
 * Robolectric tests of how the app starts, run against stub SDKs that write log lines which
 * Run.logs reads back. The launcher intent must resolve to SplashActivity, which hides its root,
 * finishes and starts AppActivity without any ad load being logged. The game activity's content
 * frame holds five children, with the Cocos2d-x surface first and the next two hidden.
 * Application.onCreate must start each SDK, checked through each SDK's log lines and its static
 * state.
 */
package com.ixvavio.naticode.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.StubAdViews;
import com.ixvavio.naticode.AppActivity;
import com.ixvavio.naticode.Run;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.ActivityStack;
import app.ads.TTAdState;
import app.elnoto.bridge.SdkInitState;
import app.umeng.channel.ChannelHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithPrivacyOffOpensTheGameWithoutAskingForAnAd() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This proves the manifest's launcher entry is SplashActivity, so the splash path below is
        // the real start path.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Run.idle();

        assertEquals(View.INVISIBLE, splash.binding.root.getVisibility());
        assertTrue(splash.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The regex needs a space before "load" and a word boundary after it, so a line like "x
        // load ad" fails the test and names the line, while "loaded" or "preload" pass.
        for (String line : Run.logs(StubAdViews.TAG)) {
            assertFalse(line, line.matches(".* load\\b.*"));
        }
    }

    @Test
    public void gameActivityHoldsTheGameViewUnderBothAdLayers() {
        AppActivity game = Run.game();

        ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Child 0 is the game surface, and children 1 and 2 must stay GONE until something shows
        // them.
        assertEquals(5, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
        assertEquals(View.GONE, frame.getChildAt(2).getVisibility());
        assertTrue(ActivityStack.instance.activities.contains(game));
    }

    @Test
    public void appStartStartsEveryModule() {
        // This clears static flags and holders that earlier application starts in this JVM may
        // have set, so the checks below see only this onCreate's work.
        TTAdState.initialized = false;
        SdkInitState.initialized = false;
        c.e.b.a.e = null;
        c.f.a.c_2.a = null;

        RuntimeEnvironment.getApplication().onCreate();

        assertTrue(Run.logs(StubAdViews.TAG).contains("Pangle init appId=YOUR_PANGLE_APP_ID appName=找茬发发发"));
        assertTrue(Run.logs(StubAdViews.TAG).contains("GroMore initialize appId=YOUR_APP_ID appName=找茬发发发"));
        String channel = ChannelHolder.channel;
        // Only the first two UMeng lines are compared, so preInit must be logged before init, and
        // both must carry ChannelHolder's channel.
        assertEquals(Run.logs("UMeng").subList(0, 2).toString(), "[preInit YOUR_UMENG_APP_KEY channel " + channel
                + ", init YOUR_UMENG_APP_KEY channel " + channel + " deviceType 1]");
        assertTrue(Run.logs("WXApiStub").toString(), Run.logs("WXApiStub").toString().contains("YOUR_WECHAT_APP_ID"));
        // Exactly one line means the AppLog engine was started once.
        assertEquals(1, Run.logs("AppLog").size());
        assertTrue(c.f.a.c_2.a());
    }
}
