/*
 * Holds the image-share state used by WxServiceImpl and the two save coroutines, plus helpers that
 * download a bitmap with Glide and write it to the device's image collection. The static fields
 * carry a pending share between calls. Their defaults of 20, 10 and 70 are the QR size and the
 * left and top offsets, in percent, and saveBitmapToGallery restores them after a successful
 * write. Results are reported through ModuleNativeService.saveImageResult, with 1 for success and
 * 0 for failure.
 */
package app.wechat.image;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.common.base.AppContext;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.naticode.WXNativeMethod;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.OutputStream;

public final class ImageShareUtil {
    public static final Bitmap downloadBitmap(ImageShareUtil util, String url) {
        Bitmap bitmap;

        try {
            // Disk caching is off, so each call fetches the url again. submit().get() blocks, so
            // callers run this on the IO dispatcher, not the main thread.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().diskCac\u2026y(DiskCacheStrategy.NONE)");
            bitmap = Glide.with(AppContext.context).asBitmap().apply(requestOptions).load(url).submit().get();
        } catch (Exception e) {
            // Any load failure reports 0 and returns null, which callers treat as nothing to save.
            ARouter.getInstance().navigation(ModuleNativeService.class).saveImageResult(0);
            bitmap = null;
        }
        return bitmap;
    }

    public static final void saveBitmapToGallery(ImageShareUtil util, Bitmap bitmap, String fileName) {
        try {
            Application app = AppContext.context;
            Intrinsics.checkNotNullExpressionValue(app, "BaseApp.getInstance()");
            ContentResolver contentResolver = app.getContentResolver();
            ContentValues values = new ContentValues();
            // The name is stored without an extension; the MIME type is what marks the entry as
            // JPEG.
            values.put("_display_name", fileName);
            values.put("mime_type", "image/jpeg");
            // insert returns null when no row could be created; that case reports 0 below and
            // writes nothing.
            Uri uriTarget = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uriTarget != null) {
                OutputStream stream = contentResolver.openOutputStream(uriTarget);
                try {
                    // JPEG at quality 100; success is reported as soon as compress returns.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    ARouter.getInstance().navigation(ModuleNativeService.class).saveImageResult(1);
                    if (shareToWechat) {
                        // The WeChat share is given the gallery URI of the saved entry, not the
                        // bitmap.
                        WXNativeMethod.shareToWxImage(uriTarget);
                    }

                    // Restoring the defaults clears the pending share, so
                    // onStoragePermissionGranted will not repeat it and the next share starts from
                    // fresh offsets.
                    image = "";
                    qr = "";
                    percentage = "20";
                    leftPercentage = "10";
                    topPercentage = "70";
                    shareToWechat = false;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                CloseableKt.closeFinally(stream, null);
            } else {
                ARouter.getInstance().navigation(ModuleNativeService.class).saveImageResult(0);
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as FileNotFoundException from openOutputStream, escape
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String image = "";
    public static String qr = "";
    public static String percentage = "20";
    public static String leftPercentage = "10";
    public static String topPercentage = "70";
    public static boolean shareToWechat;

    public static final ImageShareUtil INSTANCE = new ImageShareUtil();
}
