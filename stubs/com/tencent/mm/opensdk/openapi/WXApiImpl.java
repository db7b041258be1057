// Stand-in for the WeChat open SDK's IWXAPI implementation: asks the package manager for WeChat,
// hands requests to WeChat's package as an intent (and logs them), reads answers from intents.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Asks the package manager for WeChat, sends each request as an intent to WeChat's package and
 * turns answer intents into responses. Unlike the real SDK, registerApp here only logs and returns
 * true, and nothing is registered with WeChat.
 */
final class WXApiImpl implements IWXAPI {
    static final String TAG = "WXApiStub";

    private final Context context;

    WXApiImpl(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(ConstantsAPI.WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean registerApp(String appId) {
        Log.i(TAG, "registerApp appId=" + appId);
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) {
            return false;
        }
        if (!isWXAppInstalled()) {
            Log.w(TAG, "sendReq not sent: WeChat is not installed");
            return false;
        }
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        Intent intent = new Intent();
        intent.setPackage(ConstantsAPI.WX_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "sendReq not sent: WeChat cannot receive it", e);
            return false;
        }
        Log.i(TAG, "sendReq type=" + req.getType()
                + " transaction=" + req.transaction
                + " scene=" + (bundle.containsKey(ConstantsAPI.KEY_SCENE) ? bundle.getInt(ConstantsAPI.KEY_SCENE) : "-")
                + " media=" + mediaName(bundle));
        return true;
    }

    /**
     * Only auth and share answers are read and passed to onResp. The real SDK also hands requests
     * that come from WeChat to onReq, which this stub never calls.
     */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(ConstantsAPI.KEY_COMMAND_TYPE)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt(ConstantsAPI.KEY_COMMAND_TYPE)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }

    private static String mediaName(Bundle bundle) {
        if (!bundle.containsKey(ConstantsAPI.KEY_MEDIA_TYPE)) {
            return "-";
        }
        switch (bundle.getInt(ConstantsAPI.KEY_MEDIA_TYPE)) {
            case WXMediaMessage.IMediaObject.TYPE_TEXT: return "text";
            case WXMediaMessage.IMediaObject.TYPE_IMAGE: return "image";
            case WXMediaMessage.IMediaObject.TYPE_WEBPAGE: return "webpage";
            default: return String.valueOf(bundle.getInt(ConstantsAPI.KEY_MEDIA_TYPE));
        }
    }
}
