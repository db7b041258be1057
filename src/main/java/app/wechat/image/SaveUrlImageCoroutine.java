/*
 * Coroutine body that downloads the image at url with ImageShareUtil.downloadBitmap. When the
 * download succeeds, it saves the image to the gallery under a name derived from the url.
 * WxServiceImpl.openMiniProgram launches it on the IO dispatcher. create and invoke each return a
 * new instance bound to the given continuation, and invokeSuspend finishes without suspending.
 */
package app.wechat.image;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.ixvavio.wx.utils.ImageShareUtil$saveImageFormURL$1", f = "ImageShareUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveUrlImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String url;

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The receiver value is not used; a fresh instance bound to the continuation runs the body
        // directly.
        return new SaveUrlImageCoroutine(url, completion).invokeSuspend(Unit.INSTANCE);
    }

    public SaveUrlImageCoroutine(String url, Continuation completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SaveUrlImageCoroutine(url, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ImageShareUtil util = ImageShareUtil.INSTANCE;
        Bitmap bitmap = ImageShareUtil.downloadBitmap(util, url);
        // A null bitmap means the download failed and 0 has already been reported, so nothing more
        // happens.
        if (bitmap != null) {
            String name = c.a.a.a.b.d_2.S(url);
            Intrinsics.checkNotNullExpressionValue(name, "EncryptUtils.encryptMD5ToString(url)");
            // The save also shares to WeChat if shareToWechat is still true from an earlier
            // shareImage or shareWebPage call.
            ImageShareUtil.saveBitmapToGallery(util, bitmap, name);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
