// Stand-in for the WeChat open SDK's BaseReq: a request's type and transaction, written to a Bundle.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(ConstantsAPI.KEY_COMMAND_TYPE, getType());
        bundle.putString(ConstantsAPI.KEY_TRANSACTION, transaction);
    }
}
