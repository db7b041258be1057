/*
 * Service registered with ARouter under /elnoto/service that starts the mediation SDK and forwards
 * ad requests. init stores the context, and initAds relies on it afterwards for SDK initialization
 * and the android id lookup. Reward ad loads are posted to the activity's UI thread as a LoadTask,
 * and banner requests go to GMNativeMethod.
 */
package app.elnoto.bridge;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.UserInfoForSegment;
import com.ixvavio.common.api.ModuleElnoToService;
import com.ixvavio.naticode.GMNativeMethod;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@Route(name = "gromore服务", path = "/elnoto/service")
public class ElnoToServiceImpl implements ModuleElnoToService {

    /**
     * Null until init runs; initAds passes it to the SDK and reads the android id through it.
     */
    public Context appContext;

    @Override
    public void init(Context context) {
        this.appContext = context;
    }

    @Override
    public void initAds() {
        Context context = this.appContext;
        // Guarded by the shared static flag, so the SDK initializes once per process even across
        // instances. The flag is set only after initialize returns, so a throwing initialize
        // leaves it false.
        if (!SdkInitState.initialized) {
            // Fixed segment values, the same for every user.
            UserInfoForSegment segment = new UserInfoForSegment();
            segment.setUserId("msdk demo");
            segment.setGender("unknown");
            segment.setChannel("msdk channel");
            segment.setSubChannel("msdk sub channel");
            segment.setAge(999);
            segment.setUserValueGroup("msdk demo user value group");
            HashMap<String, String> customInfos = new HashMap<>();
            customInfos.put("aaaa", "aaaa");
            customInfos.put("bbbb", "bbbb");
            segment.setCustomInfos(customInfos);
            TTAdConfig.Builder builder = new TTAdConfig.Builder().appId("YOUR_APP_ID")
                    .appName("找茬发发发").openAdnTest(false).isPanglePaid(false);
            String androidId;
            // Any failure reading the android id leaves the publisher id null, and initialization
            // continues.
            try {
                androidId = Settings.System.getString(context.getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
                androidId = null;
            }
            TTAdConfig config = builder.setPublisherDid(androidId).openDebugLog(false).usePangleTextureView(true)
                    .setPangleTitleBarTheme(1).allowPangleShowNotify(true).allowPangleShowPageWhenScreenLock(false)
                    .setPangleDirectDownloadNetworkType(4, 1, 5, 3).needPangleClearTaskReset()
                    .setUserInfoForSegment(segment).build();
            TTMediationAdSdk.initialize(context, config);
            SdkInitState.initialized = true;
        }
        String logMsg = new StringBuilder().append("ElnoTo init").append(this.appContext).toString();
        Intrinsics.checkNotNullParameter(logMsg, "msg");
        String tag = "找茬发发发";
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(logMsg, "msg");
    }

    @Override
    public void loadRewardAd(Activity activity, String key, String codeId, String userId, String extraData) {
        // Called off the UI thread, this returns before the load starts; on the UI thread,
        // runOnUiThread runs the task at once.
        activity.runOnUiThread(new LoadTask(this, activity, key, codeId, userId,extraData));
    }


    @Override
    public void showBannerAd(Activity activity, FrameLayout frameLayout) {
        GMNativeMethod.initGM(activity, frameLayout);
    }

}
