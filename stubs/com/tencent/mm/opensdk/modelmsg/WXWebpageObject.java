// Stand-in for the WeChat open SDK's WXWebpageObject: a web page link to share.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString(ConstantsAPI.KEY_WEBPAGE_URL, webpageUrl);
    }

    @Override
    public int type() {
        return TYPE_WEBPAGE;
    }
}
