/*
 * Runs once per process when Android creates the application. It stores this instance in the
 * static context field, initialises ARouter, then asks ServiceLocator for each module service and
 * starts whichever ones are present. ARouter.init must come before the first ServiceLocator call,
 * because every lookup goes through ARouter. A module whose lookup returns null is skipped without
 * error.
 */
package app.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvavio.common.api.ModuleElnoToService;
import com.ixvavio.common.api.ModuleJLYQService;
import com.ixvavio.common.api.ModuleNativeService;
import com.ixvavio.common.api.ModuleTTadService;
import com.ixvavio.common.api.ModuleUMengService;
import com.ixvavio.common.api.ModuleWxService;

import app.core.common.router.util.ServiceLocator;

/**
 * The Application behind App. It keeps the process-wide instance, starts the router, then starts
 * each module service that nothing else starts. Each module is optional.
 */
public class AppContext extends Application {
    public static AppContext context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any module is started, so anything that reads AppContext.context during
        // those calls sees this instance rather than null.
        context = this;
        ARouter.init(this);
        ModuleTTadService ttadService = ServiceLocator.getTTadService();
        if (ttadService != null) {
            ttadService.initAds();
        }
        ModuleElnoToService elnoToService = ServiceLocator.getElnoToService();
        if (elnoToService != null) {
            elnoToService.initAds();
        }
        ModuleUMengService uMengService = ServiceLocator.getUMengService();
        if (uMengService != null) {
            uMengService.flushStatistics();
            uMengService.initStatistics();
        }
        ModuleWxService wxService = ServiceLocator.getWxService();
        if (wxService != null) {
            wxService.initWx();
        }
        ModuleJLYQService jlyqService = ServiceLocator.getJlyqService();
        if (jlyqService != null) {
            jlyqService.initLogin();
        }
        ModuleNativeService nativeService = ServiceLocator.getNativeService();
        if (nativeService != null) {
            nativeService.initBridge();
        }
    }
}
