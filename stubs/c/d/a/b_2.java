// Stand-in for the image library's loader and request builder (obfuscated c.d.a.b_2): reads an
// http(s) URL, a file:// or content:// URI, a file path or an android.net.Uri and decodes a Bitmap.
package c.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import c.d.a.q.f_2;
import c.d.a.q.h;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class b_2 {
    private final Context context;
    private Object model;

    private b_2(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Starts a request with the given context. */
    public static b_2 d(Context context) {
        return new b_2(context);
    }

    /** Loads as a Bitmap (the only kind this stand-in loads). */
    public b_2 d() {
        return this;
    }

    /** Applies request options; the stand-in has no cache, so they change nothing. */
    public b_2 a(h options) {
        return this;
    }

    /** Sets what to load: a String (URL, URI string or file path) or an android.net.Uri. */
    public b_2 t(Object model) {
        this.model = model;
        return this;
    }

    /** Submits the request; the returned future's get() does the load and decode. */
    public f_2<Bitmap> v() {
        final Object source = model;
        return new f_2<>(() -> load(source));
    }

    private Bitmap load(Object source) throws IOException {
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
