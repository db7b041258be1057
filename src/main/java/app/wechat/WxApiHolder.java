/*
 * Process-wide holder for the WeChat IWXAPI handle, created lazily with double-checked locking.
 * The volatile field makes the constructed instance visible to every thread; appWx stays null
 * until initWx sets it.
 */
package app.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxApiHolder {
    public static volatile WxApiHolder instance;
    public IWXAPI appWx;

    public static WxApiHolder getInstance() {
        if (instance == null) {
            synchronized (WxApiHolder.class) {
                if (instance == null) {
                    instance = new WxApiHolder();
                }
            }
        }
        return instance;
    }
}
