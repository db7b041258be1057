// Stand-in for Glide's request builder (com.bumptech.glide.RequestBuilder): reads an http(s) URL,
// a file:// or content:// URI, a file path or an android.net.Uri and decodes a Bitmap.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder<T> {
    private final Context context;
    private Object model;

    RequestBuilder(Context context) {
        this.context = context;
    }

    /** Applies request options; the stand-in has no cache, so they change nothing. */
    public RequestBuilder<T> apply(BaseRequestOptions<?> options) {
        return this;
    }

    /** Sets what to load: a String (URL, URI string or file path). */
    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    /** Sets what to load: an android.net.Uri. */
    public RequestBuilder<T> load(Uri model) {
        this.model = model;
        return this;
    }

    /** Submits the request; the returned future's get() does the load and decode. */
    @SuppressWarnings("unchecked")
    public FutureTarget<T> submit() {
        final Object source = model;
        return new FutureTarget<>(() -> (T) decode(source));
    }

    private Bitmap decode(Object source) throws IOException {
        try (InputStream in = open(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode an image from " + source);
            }
            return bitmap;
        }
    }

    private InputStream open(Object source) throws IOException {
        if (source instanceof Uri) {
            Uri uri = (Uri) source;
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return openHttp(uri.toString());
            }
            if (scheme == null) {
                return new FileInputStream(uri.getPath());
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }
        if (source instanceof String) {
            String s = (String) source;
            String lower = s.toLowerCase(java.util.Locale.ROOT);
            if (lower.startsWith("http://") || lower.startsWith("https://")
                    || lower.startsWith("content://") || lower.startsWith("file://")) {
                return open(Uri.parse(s));
            }
            return new FileInputStream(s);
        }
        throw new IllegalArgumentException("cannot load an image from " + source);
    }

    private static InputStream openHttp(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setInstanceFollowRedirects(true);
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return conn.getInputStream();
    }
}
