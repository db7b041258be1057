/*
 * Receives WeChat's reply intent, lets the WeChat module parse it with this activity as the event
 * handler, and finishes at once, so it never shows UI. onResp then sends the reply to the game
 * bridge: a login reply passes its authorization code, and a share reply passes its error code as
 * text. Other reply types are ignored, and so is every reply when the bridge is absent.
 */
package com.nb123123.zcfff.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.common.api.ModuleWxService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.core.common.router.util.ServiceLocator;

/**
 * WeChat starts this activity with its answer. A login answer's code goes to the game through
 * wxLoginInfoResult, a share answer's result through wxShareResult.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleWxService wxService = ServiceLocator.getWxService();
        if (wxService != null) {
            wxService.handleResponse(getIntent(), this);
        }
        // Called whether or not the WeChat module exists, so the activity closes even when no
        // module handles the reply.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ModuleNativeService nativeService = ServiceLocator.getNativeService();
        if (nativeService == null) {
            return;
        }
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast holds because replies of type COMMAND_SENDAUTH are SendAuth.Resp objects.
            nativeService.wxLoginInfoResult(((SendAuth.Resp) resp).code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            nativeService.wxShareResult(String.valueOf(resp.errCode));
        }
    }
}
