/*
 * Provides WeChat operations to other modules through ARouter at /wx/service. initWx creates and
 * registers the IWXAPI in the shared WxApiHolder, and it has to run before handleResponse. Sharing
 * passes through ImageShareUtil's static fields. shareWebPage starts the QR-composite job on the
 * IO dispatcher at once. shareImage only stores its arguments, so that onStoragePermissionGranted
 * can start the same job from them later. openMiniProgram downloads the image at a url and saves
 * it to the gallery.
 */
package app.wechat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.common.base.AppContext;
import app.wechat.image.ImageShareUtil;
import app.wechat.image.SaveQrImageCoroutine;
import app.wechat.image.SaveUrlImageCoroutine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvavio.common.api.ModuleWxService;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

@Route(path = "/wx/service", name = "wx\u670d\u52a1")
public class WxServiceImpl implements ModuleWxService {
    @Override
    public void initWx() {
        Intrinsics.checkNotNullParameter("wei xin init", "msg");
        Intrinsics.checkNotNullParameter("\u627e\u832c\u53d1\u53d1\u53d1", "tag");
        Intrinsics.checkNotNullParameter("wei xin init", "msg");
        WxApiHolder holder = WxApiHolder.getInstance();
        Context context = AppContext.context;
        Objects.requireNonNull(holder);
        // The final true asks the SDK to check the app signature; createWXAPI has to come before
        // registerApp, since appWx is null until this line.
        holder.appWx = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        holder.appWx.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver registers the app id again each time WeChat broadcasts this refresh action,
        // using the same holder, so it sees the appWx set above.
        context.registerReceiver(new WxRegisterReceiver(holder), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void shareWebPage(String image, String qr, String percentage, String leftPercentage, String topPercentage, boolean isShareWechat) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(qr, "qr");
        Intrinsics.checkNotNullParameter(percentage, "percentage");
        Intrinsics.checkNotNullParameter(leftPercentage, "leftPercentage");
        Intrinsics.checkNotNullParameter(topPercentage, "topPercentage");
        // saveBitmapToGallery reads this flag later to decide whether to hand the saved image to
        // WeChat.
        ImageShareUtil.shareToWechat = isShareWechat;
        // Fire-and-forget: the call returns at once, and the outcome is reported only through
        // ModuleNativeService.saveImageResult. The null completion is replaced when the coroutine
        // machinery calls create.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveQrImageCoroutine(image, qr, percentage, leftPercentage, topPercentage, null));
    }

    @Override
    public void openMiniProgram(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // shareToWechat is not reset here, so a true value left by an earlier share also applies
        // to this save.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveUrlImageCoroutine(url, null));
    }

    @Override
    public void shareImage(String image, String qr, String percentage, String leftPercentage, String topPercentage, boolean isShareWeixin) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(qr, "qr");
        Intrinsics.checkNotNullParameter(percentage, "percentage");
        Intrinsics.checkNotNullParameter(leftPercentage, "leftPercentage");
        Intrinsics.checkNotNullParameter(topPercentage, "topPercentage");
        // Nothing is drawn or saved yet. The values wait in ImageShareUtil until
        // onStoragePermissionGranted runs, and a later call overwrites them.
        ImageShareUtil.shareToWechat = isShareWeixin;
        ImageShareUtil.image = image;
        ImageShareUtil.qr = qr;
        ImageShareUtil.percentage = percentage;
        ImageShareUtil.leftPercentage = leftPercentage;
        ImageShareUtil.topPercentage = topPercentage;
    }

    @Override
    public void handleResponse(Intent intent, Object response) {
        // response must implement IWXAPIEventHandler, or the cast throws. initWx must have run
        // first, or appWx is null.
        WxApiHolder.getInstance().appWx.handleIntent(intent, (IWXAPIEventHandler) response);
    }

    @Override
    public void onStoragePermissionGranted() {
        String image = ImageShareUtil.image;
        // An empty image means no share is pending: either shareImage never ran, or a successful
        // save has reset the fields to their defaults.
        if (image != null && image.length() != 0) {
            String image1 = ImageShareUtil.image;
            String qr = ImageShareUtil.qr;
            String percentage = ImageShareUtil.percentage;
            String leftPercentage = ImageShareUtil.leftPercentage;
            String topPercentage = ImageShareUtil.topPercentage;
            boolean isShareWechat = ImageShareUtil.shareToWechat;
            Intrinsics.checkNotNullParameter(image1, "image");
            Intrinsics.checkNotNullParameter(qr, "qr");
            Intrinsics.checkNotNullParameter(percentage, "percentage");
            Intrinsics.checkNotNullParameter(leftPercentage, "leftPercentage");
            Intrinsics.checkNotNullParameter(topPercentage, "topPercentage");
            // Writes back the value just read, so the pending WeChat choice carries through to the
            // save.
            ImageShareUtil.shareToWechat = isShareWechat;
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveQrImageCoroutine(image1, qr, percentage, leftPercentage, topPercentage, null));
        }
    }

    @Override
    public void init(Context context) {
    }
}
