/*
 * Robolectric tests of UMeng statistics. The @Before method saves the UMeng lines logged at
 * start-up and then clears the shadow log. That way appStartPreInitsThenInitsWithDefaultChannel
 * can check what the application's start logged, while the other tests see only their own lines.
 * The tests drive SplashActivity and the static UMengNativeMethod calls and compare Run.logs for
 * the UMeng tag with exact lists.
 */
package app.umeng;

import android.content.Context;

import com.ixvavio.naticode.Run;
import com.ixvavio.naticode.UMengNativeMethod;
import com.ixvavio.naticode.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** UMeng statistics from the app's start, SplashActivity's ad events and UMengNativeMethod. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * An event list with an empty key, a missing key, a numeric value and a repeated key, used to
     * check how lists become maps.
     */
    private static final String EVENTS = "[{\"key\":\"name\",\"value\":\"a\"},{\"key\":\"\",\"value\":\"dropped\"},"
            + "{\"value\":\"no key\"},{\"key\":\"level\",\"value\":3},{\"key\":\"name\",\"value\":\"b\"}]";

    private List<String> atStart;

    @Before
    public void takeStartLogs() {
        atStart = Run.logs("UMeng");
        ShadowLog.clear();
    }

    @Test
    public void appStartPreInitsThenInitsWithDefaultChannel() {
        assertEquals(List.of("preInit YOUR_UMENG_APP_KEY channel 10001",
                "init YOUR_UMENG_APP_KEY channel 10001 deviceType 1",
                "pageMode AUTO", "logEnabled false"), atStart);
    }

    @Test
    public void splashAdRecordsRequestShowAndClickPerSlotAndOverall() {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy", true).putString("SplashId", "887").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Run.idle();
        // The expected log has two lines per stage, numbered 1 to 3 in order: one with the
        // SplashId 887 from settings and one with 30000.
        splash.binding.root.getChildAt(0).performClick();
        Run.idle();
        assertEquals(List.of("event 887_1", "event 30000_1", "event 887_2", "event 30000_2",
                "event 887_3", "event 30000_3"), Run.logs("UMeng"));
    }

    @Test
    public void plainEventsAndProfileReachUMeng() {
        UMengNativeMethod.umengOnEvent("open_shop");
        UMengNativeMethod.umengOnEvent("buy", "gold");
        UMengNativeMethod.umengOnProfileSignIn("u42");
        UMengNativeMethod.umengOnProfileSignOff();
        assertEquals(List.of("event open_shop", "event buy label gold", "signIn u42", "signOff"), Run.logs("UMeng"));
    }

    @Test
    public void eventListsBecomeMapsWithoutEmptyKeysAndLastKeyWinning() {
        UMengNativeMethod.umengOnEventObject("stage", EVENTS.replace("]", ",{\"key\":\"flag\",\"value\":null}]"));
        UMengNativeMethod.umengOnEventValue("pay", EVENTS, "42");
        // level=3.0 because the JSON number is read as a double, and name=b because the later
        // entry overwrites the earlier one. Entries with an empty or missing key are dropped, but
        // a null value is kept, and the keys appear in alphabetical order rather than list order.
        assertEquals(List.of("eventObject stage {flag=null, level=3.0, name=b}",
                "eventValue pay {level=3.0, name=b} value 42"), Run.logs("UMeng"));
    }

    @Test
    public void firstLaunchEventsKeepNonEmptyKeysInOrder() {
        UMengNativeMethod.umengSetFirstLaunchEvent("[{\"key\":\"install\"},{\"key\":\"\"},{\"value\":1},"
                + "{\"key\":\"tutorial\",\"value\":2},{\"key\":\"install\"}]");
        // Unlike the maps above, duplicates stay and list order is kept; only entries with an
        // empty or missing key are dropped, whatever their value.
        assertEquals(List.of("firstLaunchEvents [install, tutorial, install]"), Run.logs("UMeng"));
    }
}
