/*
 * Implements the routed native service that returns native results to web code. initBridge starts
 * OpenInstall through its singleton manager. Each result method builds a JavaScript call with the
 * result as a single-quoted argument and passes it to f_2.K0; string values are escaped first, int
 * values are formatted directly. init does nothing.
 */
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
        OpenInstallManager.getInstance().initOpenInstall();
    }

    @Override
    public void bannerAdResult(String result) {
        // Example: result it's becomes bannerAdResult('it\'s'), so the quote cannot end the JS
        // string early.
        final String js = String.format("bannerAdResult('%1$s')", escapeJs(result));
        f_2.K0(js);
    }

    @Override
    public void splashAdResult(String result) {
        final String js = String.format("splashAdResult('%1$s')", escapeJs(result));
        f_2.K0(js);
    }

    @Override
    public void wxLoginInfoResult(String result) {
        final String js = String.format("wxLoginInfoResult('%1$s')", escapeJs(result));
        f_2.K0(js);
    }

    @Override
    public void nativeAdResult(String result) {
        final String js = String.format("nativeAdResult('%1$s')", escapeJs(result));
        f_2.K0(js);
    }

    @Override
    public void saveImageResult(int result) {
        // Ints need no escaping; 1 becomes saveImageResult('1'), so JS receives the string "1",
        // not a number.
        final String js = String.format("saveImageResult('%1$s')", result);
        f_2.K0(js);
    }

    @Override
    public void screenAdResult(String result) {
        final String js = String.format("screenAdResult('%1$s')", escapeJs(result));
        f_2.K0(js);
    }

    @Override
    public void screenStateResult(int result) {
        final String js = String.format("screenStateResult('%1$s')", result);
        f_2.K0(js);
    }

    @Override
    public void wxShareResult(String result) {
        final String js = String.format("wxShareResult('%1$s')", escapeJs(result));
        f_2.K0(js);
    }

    @Override
    public void inspireAdResult(String codeId, String result) {
        // The JS function takes the result first and the code id second.
        final String js = String.format("inspireAdResult('%1$s','%2$s')", escapeJs(result), escapeJs(codeId));
        f_2.K0(js);
    }

    // 转义后放进 JS 单引号字符串，JS 端拿到的仍是原值
    private static String escapeJs(String value) {
        // String.format prints a null argument as "null", so JS receives the string 'null' rather
        // than undefined.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and newlines are not
        // doubled again; a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
