/*
 * Module service, registered by route, that sets up the ad SDK and shows splash and feed ads.
 * initAds builds the SDK configuration and initialises the SDK only the first time, guarded by
 * TTAdState.initialized. showSplashAd hands the activity and its frame to TTADNativeMethod.
 * showFeedAd loads an ad through AdManager.loadSplashAd and maps that listener's events onto a
 * SplashAdCallback. init does nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixvavio.common.api.ModuleTTadService;
import com.ixvavio.naticode.TTADNativeMethod;
import com.ixvavio.ttad.impl.TTADSplashAdListener;

import org.json.JSONArray;

import app.common.base.AppContext;
import app.common.ad.callback.SplashAdCallback;

@Route(path = "/ttad/service", name = "ttad服务")
public class TTAdService implements ModuleTTadService {


    @Override
    public void init(Context context) {
    }

    @Override
    public void initAds() {
        AdManager adManager = AdManager.instance;
        AppContext context = AppContext.context;
        // The flag is set only after TTAdSdk.init returns, so if init throws, a later call tries
        // again.
        if (!TTAdState.initialized) {
            // An empty array, so the data string passed to the builder is "[]".
            JSONArray array = new JSONArray();
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .appName("找茬发发发")
                    .useTextureView(true) //使用TextureView控件播放视频
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false) //测试阶段打开，可以通过日志排查问题
                    .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
                    .supportMultiProcess(false)//是否支持多进程，true支持
                    .needClearTaskReset()
                    .data(array.toString())
                    .build();
            TTAdSdk.init(context, config);
            TTAdState.initialized = true;
        }
    }

    @Override
    public void showSplashAd(Activity activity,FrameLayout fl_app_ad) {
        // The splash path does not go through AdManager; all its work happens inside
        // TTADNativeMethod.init.
        TTADNativeMethod.init(activity,fl_app_ad);
    }


    @Override
    public void showFeedAd(Activity activity, final ViewGroup container, String codeId, int hintTimeout, final SplashAdCallback callback) {
        AdManager adManager = AdManager.instance;
        // Loaded through loadSplashAd. Each event is forwarded to callback, and a null callback
        // drops all of them.
        adManager.loadSplashAd(activity, container, codeId, hintTimeout, new TTADSplashAdListener() {

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (callback != null) {
                    callback.onAdTimeOver();
                }
            }

            @Override
            public void onAdSkip() {
                if (callback != null) {
                    callback.onAdSkip();
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            // onTimeout and onAdTimeOver are separate events and reach the callback methods of the
            // same names, never merged.
            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onTimeout();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

}
