package app.nativeservice;

import android.content.Context;

import c.e.e.b.a.f_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvavio.common.api.ModuleNativeService;

@Route(path = "/native/service", name = "native服务")
public class NativeServiceImpl implements ModuleNativeService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void initBridge() {
        // Throws IllegalArgumentException when the manifest has no OpenInstall app key.
        OpenInstallManager.getInstance().initOpenInstall();
    }

    @Override
    public void notifyEvent(String scene) {
        // The template decides which JS function receives the value, not this method's name.
        final String js = String.format("bannerAdResult('%1$s')", escapeJs(scene));
        f_2.K0(js);
    }

    @Override
    public void setUserId(String scene) {
        final String js = String.format("splashAdResult('%1$s')", escapeJs(scene));
        f_2.K0(js);
    }

    @Override
    public void openUrl(String scene) {
        final String js = String.format("wxLoginInfoResult('%1$s')", escapeJs(scene));
        f_2.K0(js);
    }

    @Override
    public void copyToClipboard(String scene) {
        final String js = String.format("nativeAdResult('%1$s')", escapeJs(scene));
        f_2.K0(js);
    }

    @Override
    public void setOrientation(int scene) {
        // An int needs no escaping. For example, 1 gives saveImageResult('1').
        final String js = String.format("saveImageResult('%1$s')", scene);
        f_2.K0(js);
    }

    @Override
    public void showToast(String scene) {
        final String js = String.format("screenAdResult('%1$s')", escapeJs(scene));
        f_2.K0(js);
    }

    @Override
    public void setVolume(int scene) {
        final String js = String.format("screenStateResult('%1$s')", scene);
        f_2.K0(js);
    }

    @Override
    public void saveString(String scene) {
        final String js = String.format("wxShareResult('%1$s')", escapeJs(scene));
        f_2.K0(js);
    }

    @Override
    public void putPreference(String scene, String key) {
        // The key goes first and the scene second, the reverse of the parameter order.
        final String js = String.format("inspireAdResult('%1$s','%2$s')", escapeJs(key), escapeJs(scene));
        f_2.K0(js);
    }

    // 转义后放进 JS 单引号字符串，JS 端拿到的仍是原值
    private static String escapeJs(String value) {
        // A null is formatted as the text null, so JS receives the string 'null'.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first. Otherwise the backslashes added for quotes would be
        // doubled again: a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
