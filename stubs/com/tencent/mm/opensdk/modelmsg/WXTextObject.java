// Stand-in for the WeChat open SDK's WXTextObject: plain text to share.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString(ConstantsAPI.KEY_TEXT, text);
    }

    @Override
    public int type() {
        return TYPE_TEXT;
    }
}
