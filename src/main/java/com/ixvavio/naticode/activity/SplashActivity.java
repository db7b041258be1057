/*
 * Shows a launch screen laid out edge to edge, then either goes straight to AppActivity or waits
 * for a splash ad. When the stored privacy flag is false, the root view is hidden and the main
 * screen opens at once. Otherwise the activity may first start a reward ad load described by
 * stored JSON. Then, if a splash id is stored and the ad service exists, it shows the ad in the
 * root view, logs request, show and click events, and leaves openMain to the ad callbacks.
 */
package com.ixvavio.naticode.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import c.c.a.a.m;
import app.activity.BaseActivity;
import app.ui.ActivitySplashBinding;
import app.core.common.router.util.ServiceLocator;
import app.common.ad.callback.SplashAdCallback;

import com.google.gson.Gson;
import com.nb123123.zcfff.R;
import com.ixvavio.common.api.ModuleElnoToService;
import com.ixvavio.common.api.ModuleTTadService;
import com.ixvavio.common.api.ModuleUMengService;
import com.ixvavio.naticode.AppActivity;
import com.ixvavio.naticode.model.InspireBean;

public class SplashActivity extends BaseActivity {
    public ActivitySplashBinding binding;
    /**
     * Passed unchanged to showFeedAd; set once to 3500 in the constructor.
     */
    public final int adTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //允许内容延伸到刘海区域

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            // The cutout mode field and its SHORT_EDGES constant are reached by reflection. Where
            // they do not exist, a NoSuchFieldException skips the rest of this block, including
            // the fullscreen layout flags and the system bar flag.
            lp.getClass().getField("layoutInDisplayCutoutMode").setInt(lp,
                    lp.getClass().getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES").getInt(null));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // With privacy false nothing is loaded, and control falls through to the openMain at the
        // end with the root left invisible.
        boolean showPrivacy = m.b().a("privacy", false);
        if (!showPrivacy) {
            binding.root.setVisibility(ViewGroup.INVISIBLE);
        } else {
            String json = m.b().d("preload_inspire_info");
            boolean emptyInspire = TextUtils.isEmpty(json);
            // The reward ad load starts only when the JSON, its code id and its user id are all
            // non-empty and the service exists; its result is not used here.
            if (!emptyInspire) {
                InspireBean bean = new Gson().fromJson(json, InspireBean.class);
                boolean codeIdEmpty = TextUtils.isEmpty(bean.getCodeId());
                if (!codeIdEmpty) {
                    boolean userIdEmpty = TextUtils.isEmpty(bean.getUserID());
                    if (!userIdEmpty) {
                        ModuleElnoToService elnoToService = ServiceLocator.getElnoToService();
                        if (null != elnoToService) {

                            elnoToService.loadRewardAd(this, bean.getKey(), bean.getCodeId(),
                                    bean.getUserID(), bean.getMediaExtra());
                        }
                    }
                }

            }
            String splashId = m.b().d("SplashId");
            boolean splashIdEmpty = TextUtils.isEmpty(splashId);
            if (!splashIdEmpty) {
                ModuleTTadService ttadService = ServiceLocator.getTTadService();
                if (null != ttadService) {
                    // Skip, time over, error and timeout all end in openMain, while show and click
                    // only log events. One of those first four must fire for the app to leave the
                    // splash.
                    ttadService.showFeedAd(this, binding.root, splashId, adTimeout, new SplashAdCallback() {
                        @Override
                        public void onAdSkip() {
                            openMain();
                        }

                        @Override
                        public void onAdTimeOver() {
                            openMain();
                        }

                        @Override
                        public void onError() {
                            openMain();
                        }

                        @Override
                        public void onTimeout() {
                            openMain();
                        }

                        @Override
                        public void onAdClicked() {

                            // Each event is logged twice: under the splash id with a suffix, and
                            // under the fixed id 30000 with the same suffix. For splash id "887",
                            // a click logs "887_3" and "30000_3".
                            ModuleUMengService clickStats = ServiceLocator.getUMengService();
                            if (null != clickStats) {
                                clickStats.recordEvent(SplashActivity.this, splashId + "_3");
                            }
                            ModuleUMengService clickAll = ServiceLocator.getUMengService();
                            if (null != clickAll) {
                                clickAll.recordEvent(SplashActivity.this, "30000_3");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            ModuleUMengService showStats = ServiceLocator.getUMengService();
                            if (null != showStats) {
                                showStats.recordEvent(SplashActivity.this, splashId + "_2");
                            }

                            ModuleUMengService showAll = ServiceLocator.getUMengService();
                            if (null != showAll) {
                                showAll.recordEvent(SplashActivity.this, "30000_2");
                            }

                        }
                    });
                }

                // Suffix _1 marks the request and is logged whether or not the ad service exists;
                // _2 marks a show and _3 a click.
                ModuleUMengService splashStats = ServiceLocator.getUMengService();
                if (null != splashStats) {

                    splashStats.recordEvent(this, splashId + "_1");
                }
                ModuleUMengService splashAll = ServiceLocator.getUMengService();
                if (null != splashAll) {
                    splashAll.recordEvent(this, "30000_1");
                }
                // With the ad service, returning here leaves opening the main screen to the ad
                // callbacks. The openMain below runs when there is no splash id or no ad service.
                if (null != ttadService) {
                    return;
                }
            }
        }
        openMain();
    }

    public SplashActivity() {

        this.adTimeout = 3500;
    }

    /**
     * Finishing here removes the splash from the back stack, so going back from AppActivity does
     * not return to it.
     */
    public void openMain() {
        startActivity(new Intent(SplashActivity.this, AppActivity.class));
        finish();
    }
}
