package app.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// registers the app again when WeChat asks for a refresh
public class WxRegisterReceiver extends BroadcastReceiver {
    public final WxApiHolder holder;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must use the same app id as initWx. The appWx field is set only after initWx has run.
        holder.appWx.registerApp("YOUR_WECHAT_APP_ID");
    }

    public WxRegisterReceiver(WxApiHolder holder) {
        super();
        this.holder = holder;
    }
}
