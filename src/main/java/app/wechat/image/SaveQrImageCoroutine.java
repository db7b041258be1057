/*
 * Builds a share image from a downloaded background and a QR code. The code is sized as a
 * percentage of the background width, has the launcher icon drawn in its centre, and is placed at
 * percentage offsets on a copy of the background. The result is saved through
 * ImageShareUtil.saveBitmapToGallery. WxServiceImpl launches it as a coroutine body on the IO
 * dispatcher; invoke and create rebuild it with the real continuation, and invokeSuspend then does
 * all the work without suspending. Failures end quietly: a failed download reports 0, and an empty
 * qr or a failed encode skips the save.
 */
package app.wechat.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import c.a.a.a.b.d_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.common.base.AppContext;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvavio.common.api.ModuleNativeService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Hashtable;

@DebugMetadata(c = "com.ixvavio.wx.utils.ImageShareUtil$saveImageAndQRCodeFromURL$1", f = "ImageShareUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveQrImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String image;
    public final String qr;
    public final String percentage;
    public final String leftPercentage;
    public final String topPercentage;

    @Override
    public final Object invokeSuspend(Object result) {
        // The body never suspends, so it runs once from start to end; this only rethrows if the
        // start result itself is a failure.
        ResultKt.throwOnFailure(result);
        String image1 = this.image;
        Bitmap background;

        try {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().diskCac\u2026y(DiskCacheStrategy.NONE)");
            // A blocking Glide load with the disk cache off, which is why the coroutine must run
            // off the main thread.
            background = Glide.with(AppContext.context).asBitmap().apply(requestOptions).load(image1).submit().get();
        } catch (Exception e) {
            ARouter.getInstance().navigation(ModuleNativeService.class).saveImageResult(0);
            background = null;
        }

        if (background != null) {
            Application app = AppContext.context;
            Intrinsics.checkNotNullExpressionValue(app, "BaseApp.getInstance()");
            // The launcher icon is the logo laid over the centre of the code.
            Bitmap temSource = BitmapFactory.decodeResource(app.getResources(), com.nb123123.zcfff.R.mipmap.ic_launcher);
            String contents = this.qr;
            float backgroundWidth = background.getWidth();
            // The QR side is percentage percent of the background width: with the default 20 and a
            // 1080-pixel background, 20 * 1080 / 100 = 216. A 1079-pixel width gives 215.8, which
            // truncates to 215. A non-numeric percentage throws NumberFormatException, which
            // escapes the coroutine.
            float scaledWidth = Float.parseFloat(this.percentage) * backgroundWidth;
            float hundred = 100;
            int cropSize = (int) (scaledWidth / hundred);
            Intrinsics.checkNotNullExpressionValue(temSource, "logo");
            Intrinsics.checkNotNullParameter(contents, "content");
            Intrinsics.checkNotNullParameter(temSource, "logoBitmap");
            Bitmap qrBitmap;
            // An empty qr, or a negative size from a negative percentage, skips the code, and with
            // it the save.
            if (!TextUtils.isEmpty(contents) && cropSize >= 0) {
                try {
                    Hashtable hints = new Hashtable<>();
                    // UTF-8 lets non-ASCII content encode. Error correction level H recovers the
                    // most damaged modules, which leaves room for the logo covering the centre. A
                    // margin of 1 keeps the quiet zone to one module.
                    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    hints.put(EncodeHintType.ERROR_CORRECTION, "H");
                    hints.put(EncodeHintType.MARGIN, "1");
                    // The returned matrix is at least cropSize on each side, so reading x and y
                    // below cropSize stays inside it.
                    BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, cropSize, cropSize, hints);
                    int[] pixels = new int[cropSize * cropSize];
                    // Pixels are stored row by row at y * cropSize + x. Set modules are black and the
                    // rest white.
                    for (int y = 0; y < cropSize; y++) {
                        for (int x = 0; x < cropSize; x++) {
                            if (bitMatrix.get(x, y)) {
                                pixels[y * cropSize + x] = Color.BLACK;
                            } else {
                                pixels[y * cropSize + x] = Color.WHITE;
                            }
                        }
                    }
                    Bitmap codeBitmap = Bitmap.createBitmap(cropSize, cropSize, Bitmap.Config.ARGB_8888);
                    // The stride is cropSize because each row in pixels is exactly cropSize
                    // entries long.
                    codeBitmap.setPixels(pixels, 0, cropSize, 0, 0, cropSize, cropSize);
                    float targetScale = 0.2F;
                    if (!(targetScale < 0.0F)) {
                        int scaleCompare = targetScale > 1.0F ? 1 : targetScale == 1.0F ? 0 : -1;
                    }

                    int widthSrc = codeBitmap.getWidth();
                    int heightSrc = codeBitmap.getHeight();
                    int logoWidth = temSource.getWidth();
                    int logoHeight = temSource.getHeight();
                    // A separate bitmap receives the code and then the logo, so codeBitmap is left
                    // unchanged.
                    qrBitmap = Bitmap.createBitmap(widthSrc, heightSrc, Bitmap.Config.ARGB_8888);
                    Canvas canvasNew = new Canvas(qrBitmap);
                    canvasNew.drawBitmap(codeBitmap, 0.0F, 0.0F, null);
                    int centerX = widthSrc / 2;
                    int centerY = heightSrc / 2;
                    // logo is drawn in the middle of the code at a fifth of its size
                    canvasNew.scale(widthSrc * targetScale / logoWidth, heightSrc * targetScale / logoHeight, centerX, centerY);
                    // After scaling around the centre, drawing the logo at the centre minus half
                    // its size keeps it centred. For a 216-pixel code and a 144-pixel logo the
                    // scale is 216 * 0.2 / 144 = 0.3. The logo's box, drawn at 36 to 180, then
                    // shrinks to 86.4 to 129.6, which is 43.2 pixels around 108.
                    canvasNew.drawBitmap(temSource, centerX - logoWidth / 2, centerY - logoHeight / 2, null);
                } catch (WriterException e) {
                    e.printStackTrace();
                    qrBitmap = null;
                }
            } else {
                qrBitmap = null;
            }

            if (qrBitmap != null) {
                // The composite takes the background's size and config; any part of the QR that
                // falls past the edge is clipped.
                Bitmap canvasBitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
                Canvas canvasA = new Canvas(canvasBitmap);
                canvasA.drawBitmap(background, new Matrix(), null);
                float backgroundWidth1 = background.getWidth();
                // The defaults put the code's top-left corner at 10 percent of the width and 70
                // percent of the height. On 1080 by 1920 that is left = 10 * 1080 / 100 = 108 and
                // top = 70 * 1920 / 100 = 1344, so a 216-pixel code ends at 1560.
                float left = Float.parseFloat(this.leftPercentage) * backgroundWidth1 / hundred;
                float backgroundHeight = background.getHeight();
                canvasA.drawBitmap(qrBitmap, left, Float.parseFloat(topPercentage) * backgroundHeight / hundred, null);
                ImageShareUtil util = ImageShareUtil.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(canvasBitmap, "bitmap");
                String name = d_2.S(this.image + this.qr);
                Intrinsics.checkNotNullExpressionValue(name, "EncryptUtils.encryptMD5ToString(image + qr)");
                // Besides writing the file, the save does the optional WeChat share and resets the
                // pending fields in ImageShareUtil.
                ImageShareUtil.saveBitmapToGallery(util, canvasBitmap, name);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public SaveQrImageCoroutine(String image, String qr, String percentage, String leftPercentage, String topPercentage, Continuation completion) {
        // Arity 2 matches invoke, which takes a receiver and a continuation.
        super(2, completion);
        this.image = image;
        this.qr = qr;
        this.percentage = percentage;
        this.leftPercentage = leftPercentage;
        this.topPercentage = topPercentage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies the captured arguments into a new instance bound to the real completion; the
        // coroutine is started from this instance.
        return (Continuation<Unit>) (Continuation) new SaveQrImageCoroutine(image, qr, percentage, leftPercentage, topPercentage, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Function2 entry point: it builds a bound copy and runs its body with Unit as the
        // starting result.
        return ((SaveQrImageCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
