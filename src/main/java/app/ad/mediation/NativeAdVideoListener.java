/*
 * Accepts each video event of a native ad (start, pause, resume, completion and error) and does
 * nothing with any of them.
 */
package app.ad.mediation;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;

public final class NativeAdVideoListener implements TTVideoListener {
    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
    }
}
