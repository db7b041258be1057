/*
 * Sends share and login requests to WeChat through the shared IWXAPI held by WxApiHolder, and
 * answers two small queries: whether WeChat is installed and what the app id is. Each share method
 * follows the same path. It checks the API instance, then checks that WeChat is installed and
 * shows a toast if not. It then builds a WXMediaMessage from the JSON or image given, tags the
 * request with a timestamped transaction string, sets the scene and calls sendReq. Results are -1
 * when there is no API instance, 0 when the type, scene or image load is rejected, and 1
 * otherwise, including when WeChat is not installed.
 */
package com.ixvavio.naticode;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import app.core.common.router.util.ServiceLocator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.common.base.AppContext;
import app.wechat.WxApiHolder;

import com.nb123123.zcfff.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class WXNativeMethod {
    @SuppressLint("StaticFieldLeak")
    private static void noInstallWx() {
        new Handler(AppContext.context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Application context = AppContext.context;
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.no_install_wx), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * Always shares to a chat session. msg must be a JSON object whose keys depend on type: text
     * and desc for "text", path for "image", and url, title and desc for "url". A missing key
     * makes JsonObject.get return null, so getAsString throws out of the method instead of
     * returning 0.
     */
    public static int shareToWx(String type, String msg) {
        IWXAPI appWx = WxApiHolder.getInstance().appWx;
        if (null == appWx) {
            return -1;
        }
        // Because this returns 1, callers cannot tell from the return value alone whether a
        // request was sent or WeChat was not installed; only the toast shows the difference.
        if (!WxApiHolder.getInstance().appWx.isWXAppInstalled()) {
            noInstallWx();
            return 1;
        }

        WXMediaMessage msgObj = new WXMediaMessage();
        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        Gson gson = new Gson();
        JsonObject weChatBean = gson.fromJson(msg, JsonObject.class);

        switch (type) {
            case "text":
                WXTextObject wxTextObject = new WXTextObject();
                wxTextObject.text = weChatBean.get("text").getAsString();
                msgObj.mediaObject = wxTextObject;
                msgObj.description = weChatBean.get("desc").getAsString();
                wxReq.transaction = buildTransaction("text");
                break;
            case "image":
                Bitmap bitmap = null;
                try {
                    // submit().get() blocks until Glide has decoded the full bitmap, and Glide
                    // refuses this call on the main thread, so the method must run off the UI
                    // thread. That failure, a bad path or an interrupt all land in the catch and
                    // return 0.
                    bitmap = Glide.with(AppContext.context).asBitmap().load(weChatBean.get("path").getAsString()).submit().get();
                    WXImageObject wxImageObject = new WXImageObject(bitmap);
                    msgObj.mediaObject = wxImageObject;
                    // The 120 by 120 copy becomes the thumbnail data. The full bitmap is recycled
                    // only after both the image object and the scaled copy have been made from it.
                    Bitmap picThumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                    bitmap.recycle();
                    byte[] bytes = ServiceLocator.toThumbData(picThumb, true);
                    msgObj.thumbData = bytes;
                    wxReq.transaction = buildTransaction("img");
                    // The break sits inside the try, so a successful load leaves the switch here
                    // and the catch is the only other exit; there is no fall-through into the url
                    // case.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            case "url":
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = weChatBean.get("url").getAsString();
                // The empty message made above is replaced by one built around the webpage object,
                // so title, description and thumbnail go on the new instance.
                msgObj = new WXMediaMessage(wxWebpageObject);
                msgObj.title = weChatBean.get("title").getAsString();
                msgObj.description = weChatBean.get("desc").getAsString();
                // Web page shares always use the launcher icon as thumbnail, since the JSON
                // carries no image.
                Bitmap thumb = BitmapFactory.decodeResource(AppContext.context.getResources(), R.mipmap.ic_launcher);
                byte[] bytes = ServiceLocator.toThumbData(thumb, true);
                msgObj.thumbData = bytes;
                wxReq.transaction = buildTransaction("webpage");
                break;
            default:
                return 0;
        }
        wxReq.message = msgObj;
        wxReq.scene = SendMessageToWX.Req.WXSceneSession;
        WxApiHolder.getInstance().appWx.sendReq(wxReq);
        return 1;
    }

    /**
     * Does the same work as the "image" case, but hands the Uri straight to Glide and always
     * targets a chat session. The same off-main-thread rule applies to the blocking load.
     */
    public static int shareToWxImage(Uri uri) {
        IWXAPI appWx = WxApiHolder.getInstance().appWx;
        if (null == appWx) {
            return -1;
        }
        if (!WxApiHolder.getInstance().appWx.isWXAppInstalled()) {
            noInstallWx();
            return 1;
        }

        WXMediaMessage msgObj = new WXMediaMessage();
        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();

        Bitmap bitmap;
        try{
            bitmap = Glide.with(AppContext.context).asBitmap().load(uri).submit().get();
            WXImageObject wxImageObject = new WXImageObject(bitmap);
            msgObj.mediaObject = wxImageObject;
            Bitmap picThumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
            bitmap.recycle();
            byte[] bytes = ServiceLocator.toThumbData(picThumb, true);
            msgObj.thumbData = bytes;

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        wxReq.transaction = buildTransaction("img");


        wxReq.message = msgObj;
        wxReq.scene = SendMessageToWX.Req.WXSceneSession;
        WxApiHolder.getInstance().appWx.sendReq(wxReq);
        return 1;

    }

    /**
     * Works like the two-argument overload, but the scene is chosen from "session", "timeline" or
     * "favorite". The scene is checked only after the message is built, so an unknown scene
     * returns 0 after any image has already been loaded, and nothing is sent.
     */
    public static int shareToWx(String scene, String type, String msg) {

        IWXAPI appWx = WxApiHolder.getInstance().appWx;
        if (null == appWx) {
            return -1;
        }

        if (!WxApiHolder.getInstance().appWx.isWXAppInstalled()) {
            noInstallWx();
            return 1;
        }

        WXMediaMessage msgObj = new WXMediaMessage();
        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        Gson gson = new Gson();
        JsonObject weChatBean = gson.fromJson(msg, JsonObject.class);
        switch (type) {
            case "text":
                WXTextObject wxTextObject = new WXTextObject();
                wxTextObject.text = weChatBean.get("text").getAsString();
                msgObj.mediaObject = wxTextObject;
                msgObj.description = weChatBean.get("desc").getAsString();
                wxReq.transaction = buildTransaction("text");
                break;
            case "image":
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(AppContext.context).asBitmap()
                            .load(weChatBean.get("path").getAsString()).submit().get();
                    WXImageObject wxImageObject = new WXImageObject(bitmap);
                    msgObj.mediaObject = wxImageObject;
                    Bitmap picThumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                    bitmap.recycle();
                    byte[] bytes = ServiceLocator.toThumbData(picThumb, true);
                    msgObj.thumbData = bytes;
                    wxReq.transaction = buildTransaction("img");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            case "url":
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = weChatBean.get("url").getAsString();
                msgObj = new WXMediaMessage(wxWebpageObject);
                msgObj.title = weChatBean.get("title").getAsString();
                msgObj.description = weChatBean.get("desc").getAsString();
                Bitmap thumb = BitmapFactory.decodeResource(AppContext.context.getResources(), R.mipmap.ic_launcher);
                byte[] bytes = ServiceLocator.toThumbData(thumb, true);
                msgObj.thumbData = bytes;
                wxReq.transaction = buildTransaction("webpage");
                break;
            default:
                return 0;
        }
        wxReq.message = msgObj;

        switch (scene) {
            case "session":
                wxReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "timeline":
                wxReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case "favorite":
                wxReq.scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
            default:
                return 0;
        }
        WxApiHolder.getInstance().appWx.sendReq(wxReq);
        return 1;
    }

    /**
     * Appends the current time in milliseconds to the prefix, so a "text" share at time 1234 gives
     * "text1234"; a null type gives the bare number.
     */
    private static String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Requests authorization with the snsapi_userinfo scope and a fixed state string. A missing
     * API instance returns silently, without the toast shown when WeChat is not installed.
     */
    public static void wxLogin() {
        IWXAPI appWx = WxApiHolder.getInstance().appWx;
        if (null == appWx) {
            return;
        }
        if (!WxApiHolder.getInstance().appWx.isWXAppInstalled()) {
            noInstallWx();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_state";
        WxApiHolder.getInstance().appWx.sendReq(req);
    }

    /**
     * Scans every installed package for the name com.tencent.mm instead of asking the IWXAPI, so
     * it works even when WxApiHolder has no instance. It answers with the string "1" or "0".
     */
    public static String wxIsInstall() {

        PackageManager pkgManager = AppContext.context.getPackageManager();
        List<PackageInfo> packageInfos = pkgManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if ("com.tencent.mm".equals(packageName)) {
                    return "1";
                }
            }
        }

        return "0";
    }

    /**
     * Returns a fixed string literal; nothing is read from configuration.
     */
    public static String getWxAppId() {
        String appid = "YOUR_WECHAT_APP_ID";
        return appid;
    }
}
