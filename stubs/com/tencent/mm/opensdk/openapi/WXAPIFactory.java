// Stand-in for the WeChat open SDK's WXAPIFactory: makes the IWXAPI for a context and app id.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /** checkSignature is accepted and ignored: the stand-in checks no signatures. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context);
    }
}
