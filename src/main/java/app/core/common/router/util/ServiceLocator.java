/*
 * Static helpers shared by the modules. Each get*Service method asks ARouter for the
 * implementation of one module interface, so it only works after AppContext.onCreate has called
 * ARouter.init, and callers must handle a null result. The remaining helpers convert screen units,
 * encode bitmaps, pass result codes to the game bridge, log, and check location providers. The
 * metric helpers read the given Context's current display metrics, so their results follow
 * rotation.
 */
package app.core.common.router.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvavio.common.api.ModuleElnoToService;
import com.ixvavio.common.api.ModuleJLYQService;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.common.api.ModuleTTadService;
import com.ixvavio.common.api.ModuleUMengService;
import com.ixvavio.common.api.ModuleWxService;
import com.ixvavio.common.api.ModuleYLHService;

import java.io.ByteArrayOutputStream;

import app.common.base.AppContext;

/**
 * Module look-ups through the router, each null when no module serves it, plus the screen and
 * bitmap helpers the modules share.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static ModuleNativeService getNativeService() {
        return ARouter.getInstance().navigation(ModuleNativeService.class);
    }

    public static ModuleTTadService getTTadService() {
        return ARouter.getInstance().navigation(ModuleTTadService.class);
    }

    public static ModuleElnoToService getElnoToService() {
        return ARouter.getInstance().navigation(ModuleElnoToService.class);
    }

    public static ModuleYLHService getYlhService() {
        return ARouter.getInstance().navigation(ModuleYLHService.class);
    }

    public static ModuleUMengService getUMengService() {
        return ARouter.getInstance().navigation(ModuleUMengService.class);
    }

    public static ModuleWxService getWxService() {
        return ARouter.getInstance().navigation(ModuleWxService.class);
    }

    public static ModuleJLYQService getJlyqService() {
        return ARouter.getInstance().navigation(ModuleJLYQService.class);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Independent of orientation: a 1080 x 2340 portrait screen gives 1080, and so does the same
     * screen after rotation to 2340 x 1080.
     */
    public static int screenShortSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public static int screenLongSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 is 27.5, plus 0.5 is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        // Uses the same rounding in reverse: 100 px at density 3 is 33.33, plus 0.5 truncates to
        // 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * PNG bytes of the bitmap, for a share's thumbnail. The bitmap is recycled when asked.
     */
    public static byte[] toThumbData(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the bitmap is encoded at its
        // full size and no scaling happens here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Runs after compress has written the pixels into the stream, so the returned bytes
            // stay valid; the caller must not draw the bitmap again when needRecycle is true.
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Hands a permission or location result code to the game as screenStateResult.
     */
    public static void reportResult(String result) {
        ModuleNativeService nativeService = getNativeService();
        if (nativeService != null) {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric string;
            // nothing is forwarded when the native module is absent.
            nativeService.screenStateResult(Integer.parseInt(result));
        }
    }

    public static void logEvent(String event) {
        Log.d("ServiceLocator", event);
    }

    public static boolean isLocationEnabled() {
        // Depends on AppContext.context, so it only works after the application's onCreate has
        // run; returns true when either the GPS or the network provider is on.
        LocationManager manager = (LocationManager) AppContext.context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
