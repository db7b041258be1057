// Stand-in for the WeChat open SDK's BaseResp: an answer's error code, read from a Bundle.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public abstract class BaseResp {
    public static final class ErrCode {
        /** Used when an answer carries no error code: a missing code never reads as success. */
        public static final int ERR_COMM = -1;

        private ErrCode() {
        }
    }

    public int errCode;

    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(ConstantsAPI.KEY_ERR_CODE, ErrCode.ERR_COMM);
    }
}
