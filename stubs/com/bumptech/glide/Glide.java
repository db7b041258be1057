// Stand-in for Glide, the image library (com.bumptech.glide.Glide): with(context) starts a request.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /** Starts a request with the given context. */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
