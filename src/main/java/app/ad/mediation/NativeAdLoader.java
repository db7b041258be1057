/*
 * Loads mediated native express ads and renders them one at a time into a container view, and
 * reports dislike, click, show and render results to the native service. loadAd only requests ads
 * when the queue is empty, and it hands the result to a NativeAdLoadListener. When ads are already
 * queued and showPending is true, it renders the next one instead. renderNextAd moves the head of
 * the queue into renderedAds, attaches listeners and starts rendering. On success, the container
 * is resized and filled with the ad's express view. loadWhenConfigReady loads at once or defers
 * until the mediation config is loaded, and destroy releases every loader and ad.
 */
package app.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.naticode.GMNativeMethod;

import app.core.common.router.util.ServiceLocator;
import app.contract.NativeAdSession;

import java.util.Iterator;
import java.util.LinkedList;

public final class NativeAdLoader {
    /**
     * Number of ads asked for in each request; the default is one.
     */
    public int adCount = 1;

    public Activity activity;

    public ViewGroup container;

    public NativeAdSession session;

    public TTUnifiedNativeAd nativeAd;
    public LinkedList<TTUnifiedNativeAd> loaders = new LinkedList<>();
    /**
     * When true, a loadAd call with ads already queued renders one instead of returning without
     * effect.
     */
    public boolean showPending;

    public String codeId;
    /**
     * Percentage of the screen width used for the image width; for example, 50 on a 1080 px wide
     * screen gives 540 px before pxToDp converts it.
     */
    public int widthPercent = 100;

    public LinkedList<TTNativeAd> adQueue = new LinkedList<>();

    /**
     * Ads taken off the queue to render, kept so destroy() releases them too.
     */
    public LinkedList<TTNativeAd> renderedAds = new LinkedList<>();

    public final TTSettingConfigCallback configCallback = new TTSettingConfigCallback() {
        @Override
        public final void configLoad() {
            loadAd();
        }
    };

    public final void loadAd() {
        // A new request is made only when nothing is queued; with ads queued and showPending
        // false, the call does nothing.
        if (adQueue.size() == 0) {
            Activity activity = this.activity;
            // image width is the given percentage of the screen width
            int imageWidth = ServiceLocator.pxToDp(activity, ServiceLocator.getScreenWidth(activity) * widthPercent / 100.0F);

            AdSlot adSlot = new AdSlot.Builder()
                    .setImageAdSize(imageWidth, 0)
                    .setAdStyleType(1)
                    .setAdCount(adCount)
                    .setRewardName("--")
                    .setRewardAmount(3)
                    .setUserID("")
                    .setOrientation(1)
                    .build();
            // Each request creates a new loader and keeps only the latest one in nativeAd; the
            // earlier ones wait in loaders until destroy() releases them.
            if (this.nativeAd != null) {
                this.loaders.add(this.nativeAd);
            }
            TTUnifiedNativeAd unifiedAd = new TTUnifiedNativeAd(this.activity, this.codeId);
            this.nativeAd = unifiedAd;
            unifiedAd.loadAd(adSlot, new NativeAdLoadListener(this));
        } else if (this.showPending) {
            renderNextAd();
        }
    }

    /**
     * Call this rather than loadAd when the config may not be loaded yet; a registered callback is
     * removed again by destroy.
     */
    public final void loadWhenConfigReady() {
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            TTMediationAdSdk.registerConfigCallback(this.configCallback);
        }
    }

    /**
     * Releases every loader, a load still waiting for the config, every queued and every rendered
     * ad, then empties the queue so no released ad can be rendered later.
     */
    public final void destroy() {
        TTMediationAdSdk.unregisterConfigCallback(this.configCallback);
        TTUnifiedNativeAd unifiedAd = this.nativeAd;
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        for (TTUnifiedNativeAd earlierLoader : this.loaders) {
            earlierLoader.destroy();
        }
        this.loaders.clear();
        Iterator<TTNativeAd> it = this.adQueue.iterator();
        while (it.hasNext()) {
            it.next().destroy();
        }
        this.adQueue.clear();
        for (TTNativeAd renderedAd : this.renderedAds) {
            renderedAd.destroy();
        }
        this.renderedAds.clear();
    }

    public final void renderNextAd() {
        // With an empty queue nothing is rendered and nothing is reported.
        if (this.adQueue.size() > 0) {
            // poll takes the head of the queue, so ads are rendered oldest first.
            final TTNativeAd ttNativeAd = this.adQueue.poll();
            // The ad is recorded before rendering, so destroy releases it even if rendering never
            // completes.
            this.renderedAds.add(ttNativeAd);
            ttNativeAd.isExpressAd();
            // A dislike callback is attached only when the ad supports dislike. On a selection, it
            // empties the container, closes the native ad by the session's key and reports 401.
            if (ttNativeAd.hasDislike()) {
                ttNativeAd.setDislikeCallback(this.activity, new TTDislikeCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }

                    @Override
                    public void onSelected(int position, String value) {
                        ViewGroup viewGroup = NativeAdLoader.this.container;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        NativeAdSession session = NativeAdLoader.this.session;
                        if (session != null) {
                            // The session must be a GMNativeMethod.NativeAdCallback, or this cast
                            // throws ClassCastException.
                            GMNativeMethod.closeNativeAd(((GMNativeMethod.NativeAdCallback) session).key);
                            ModuleNativeService service = ServiceLocator.getNativeService();
                            if (service != null) {
                                service.nativeAdResult("401");
                            }
                        }
                    }

                    @Override
                    public void onShow() {
                    }
                });
            }
            // Video events go to a listener that ignores them, so none is reported.
            ttNativeAd.setTTVideoListener(new NativeAdVideoListener());
            ttNativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                    if (NativeAdLoader.this.session != null) {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.nativeAdResult("402");
                        }
                    }
                }

                @Override
                public void onAdShow() {
                    if (NativeAdLoader.this.session != null) {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.nativeAdResult("403");
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                    if (NativeAdLoader.this.session != null) {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.nativeAdResult("404");
                        }
                    }
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    if (NativeAdLoader.this.session != null) {
                        ModuleNativeService service = ServiceLocator.getNativeService();
                        if (service != null) {
                            service.nativeAdResult("405");
                        }
                    }
                    // On success, 405 is reported first. The container is then made visible and
                    // emptied, so only the newest ad stays in it.
                    ViewGroup viewGroup = NativeAdLoader.this.container;
                    if (viewGroup != null) {
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                    ViewGroup viewGroup2 = NativeAdLoader.this.container;
                    if (viewGroup2 != null) {
                        viewGroup2.removeAllViews();
                    }
                    Activity activity = NativeAdLoader.this.activity;
                    // Without an activity, the density cannot be read, so the container is left
                    // visible and empty.
                    if (activity == null) {
                        return;
                    }
                    // rendered size is reported in dp
                    final int px = (int) ((width * activity.getResources().getDisplayMetrics().density) + 0.5f);
                    // Adding 0.5 before the int cast rounds to the nearest pixel: 250 dp at
                    // density 2.75 gives 687.5 + 0.5 = 688 px.
                    final int px2 = (int) ((height * activity.getResources().getDisplayMetrics().density) + 0.5f);
                    ViewGroup viewGroup3 = NativeAdLoader.this.container;
                    // The container's own layout params are resized to the ad, keeping its placement;
                    // the two views added below get the ad's size without it.
                    ViewGroup.LayoutParams layoutParams = viewGroup3 == null ? null : viewGroup3.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = px;
                    }
                    if (layoutParams != null) {
                        layoutParams.height = px2;
                    }
                    // The express view is wrapped in a white-backed ad view sized to the ad.
                    FrameLayout frameLayout = new TTNativeAdView(activity);
                    frameLayout.setBackgroundColor(Color.WHITE);
                    View expressView = ttNativeAd == null ? null : ttNativeAd.getExpressView();
                    if (expressView != null) {
                        // If the ad has no express view, the empty white frame is still added to
                        // the container.
                        frameLayout.addView(expressView, new FrameLayout.LayoutParams(px, px2));
                    }
                    ViewGroup viewGroup4 = NativeAdLoader.this.container;
                    if (viewGroup4 == null) {
                        return;
                    }
                    viewGroup4.addView(frameLayout, new FrameLayout.LayoutParams(px, px2));
                }
            });
            // Rendering starts here, and its outcome arrives through onRenderSuccess or
            // onRenderFail above.
            ttNativeAd.render();
        }
    }
}
