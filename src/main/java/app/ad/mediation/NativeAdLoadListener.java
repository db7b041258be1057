/*
 * Receives native ad load results for one NativeAdLoader. Loaded ads are added to the end of that
 * loader's adQueue, and when a show is already pending the listener calls the loader's
 * renderNextAd at once. A failure goes to the native service instead.
 */
package app.ad.mediation;

import app.core.common.router.util.ServiceLocator;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.ixvavio.common.api.ModuleNativeService;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NativeAdLoadListener implements TTNativeAdLoadCallback {


    @Override
    public void onAdLoaded(List<TTNativeAd> list) {
        String str = "zh----onAdLoaded";
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter("GMAD===", "tag");
        Intrinsics.checkNotNullParameter(str, "msg");
        // A null list throws a NullPointerException here.
        int size = list.size();
        // An empty list changes nothing, so showPending stays as it was.
        if (size > 0) {
            this.controller.adQueue.addAll(list);
            if (this.controller.showPending) {
                this.controller.renderNextAd();
            }
        }

    }

    @Override
    public void onAdLoadedFial(AdError adError) {
        String str = "zh----onAdLoadedFial" + (adError != null ? adError.message : null);
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter("GMAD===", "tag");
        Intrinsics.checkNotNullParameter(str, "msg");

        // A failure reports 406 through nativeAdResult, and only when the controller holds a
        // session.
        if (this.controller.session != null) {
            ModuleNativeService service = ServiceLocator.getNativeService();
            if (service != null) {
                service.nativeAdResult("406");
            }
        }
    }

    public NativeAdLoadListener(NativeAdLoader controller) {
        this.controller = controller;
    }

    /**
     * Loader whose adQueue, showPending and session this listener reads, and whose renderNextAd it
     * calls.
     */
    public final NativeAdLoader controller;
}
