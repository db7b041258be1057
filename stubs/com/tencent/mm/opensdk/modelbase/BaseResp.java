// Stand-in for the WeChat open SDK's BaseResp: an answer's error code, message and transaction,
// read from / written to a Bundle.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public abstract class BaseResp {
    public static final class ErrCode {
        /** Used when an answer carries no error code: a missing code never reads as success. */
        public static final int ERR_COMM = -1;
        public static final int ERR_USER_CANCEL = -2;

        private ErrCode() {
        }
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(ConstantsAPI.KEY_COMMAND_TYPE, getType());
        bundle.putInt(ConstantsAPI.KEY_ERR_CODE, errCode);
        bundle.putString(ConstantsAPI.KEY_ERR_STR, errStr);
        bundle.putString(ConstantsAPI.KEY_TRANSACTION, transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(ConstantsAPI.KEY_ERR_CODE, ErrCode.ERR_COMM);
        errStr = bundle.getString(ConstantsAPI.KEY_ERR_STR);
        transaction = bundle.getString(ConstantsAPI.KEY_TRANSACTION);
    }
}
