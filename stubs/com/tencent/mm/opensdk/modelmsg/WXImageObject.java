// Stand-in for the WeChat open SDK's WXImageObject: a picture to share, kept as JPEG bytes.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    /** Encodes the picture now, so the caller may recycle the bitmap afterwards. */
    public WXImageObject(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            imageData = out.toByteArray();
        }
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putByteArray(ConstantsAPI.KEY_IMAGE_DATA, imageData);
    }

    @Override
    public int type() {
        return TYPE_IMAGE;
    }
}
