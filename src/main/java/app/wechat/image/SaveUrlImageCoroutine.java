package app.wechat.image;

import android.graphics.Bitmap;

import c.e.e.b.a.f_2;

import e.g.d_2;
import e.g.j.a.e_2;
import e.g.j.a.i;
import e.i.b.p;

@e_2(c = "com.ixvavio.wx.utils.ImageShareUtil$saveImageFormURL$1", f = "ImageShareUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveUrlImageCoroutine extends i implements p {

    public final String url;

    @Override
    public final Object invoke(Object value, Object continuation) {
        d_2 completion = (d_2) continuation;
        e.i.c.i.d(completion, "completion");
        // This builds a new instance for the given completion instead of running this one.
        return new SaveUrlImageCoroutine(url, completion).invokeSuspend(e.e_2.a);
    }

    public SaveUrlImageCoroutine(String url, d_2 completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final d_2<e.e_2> create(Object value, d_2<?> completion) {
        e.i.c.i.d(completion, "completion");
        return (d_2<e.e_2>) (d_2) new SaveUrlImageCoroutine(url, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f_2.N0(result);
        ImageShareUtil util = ImageShareUtil.INSTANCE;
        // This is null whenever loading threw, so the save is skipped.
        Bitmap bitmap = ImageShareUtil.downloadBitmap(util, url);
        if (bitmap != null) {
            // The display name is derived from url alone.
            String name = c.a.a.a.b.d_2.S(url);
            e.i.c.i.c(name, "EncryptUtils.encryptMD5ToString(url)");
            ImageShareUtil.saveBitmapToGallery(util, bitmap, name);
            return e.e_2.a;
        }
        return e.e_2.a;
    }
}
