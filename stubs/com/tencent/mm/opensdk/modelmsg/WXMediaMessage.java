// Stand-in for the WeChat open SDK's WXMediaMessage: title, description, thumbnail and one media
// object, written into a Bundle.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public class WXMediaMessage {
    /** The content of a message; writes its own fields into a Bundle. */
    public interface IMediaObject {
        int TYPE_TEXT = 1;
        int TYPE_IMAGE = 2;
        int TYPE_WEBPAGE = 3;

        void serialize(Bundle bundle);

        int type();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void toBundle(Bundle bundle) {
        bundle.putString(ConstantsAPI.KEY_MSG_TITLE, title);
        bundle.putString(ConstantsAPI.KEY_MSG_DESCRIPTION, description);
        bundle.putByteArray(ConstantsAPI.KEY_MSG_THUMB, thumbData);
        if (mediaObject != null) {
            bundle.putInt(ConstantsAPI.KEY_MEDIA_TYPE, mediaObject.type());
            mediaObject.serialize(bundle);
        }
    }
}
