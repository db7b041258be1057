// Stand-in for Glide's request manager (com.bumptech.glide.RequestManager): only Bitmap requests.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Loads as a Bitmap. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }
}
