/*
 * Holds a lazily created singleton that starts OpenInstall in the app's main process.
 * initOpenInstall returns early outside that process, reads the app key from manifest metadata
 * through f_2.g and throws if it is empty. It then fixes the encryption flag in c.f.a.c_2.c once
 * from metadata, defaulting to true, and runs the c.f.a.b_2 task on the main thread, either
 * directly or by posting it to the main looper. It reads AppContext.context, so that must be set
 * before the call.
 */
package app.nativeservice;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.common.base.AppContext;
import app.base.util.InstallHelper;

import c.e.e.b.a.f_2;

import java.util.List;

public class OpenInstallManager {
    /**
     * volatile lets the double-checked locking below publish a fully constructed instance to other
     * threads.
     */
    public static volatile OpenInstallManager instance;

    public boolean initialized = false;
    public InstallHelper helper = new InstallHelper();

    public static OpenInstallManager getInstance() {
        if (instance == null) {
            synchronized (OpenInstallManager.class) {
                // Rechecked under the lock so two threads racing past the first check create only
                // one instance.
                if (instance == null) {
                    instance = new OpenInstallManager();
                }
            }
        }
        return instance;
    }

    public void initOpenInstall() {
        // Returns silently in other processes, so the throws below happen only in the main
        // process.
        if (!isAppMainProcess()) {
            return;
        }
        // 初始化 OpenInstall，AppKey 取自 AndroidManifest 的 meta-data
        Context context = AppContext.context;
        c.f.a.a configuration = new c.f.a.a();
        // Any non-null metadata value is turned into text with String.valueOf; a missing value
        // leaves the key empty.
        Object appKeyValue = f_2.g(context, "com.openinstall.APP_KEY");
        String appKey;
        if (appKeyValue != null) {
            try {
                appKey = String.valueOf(appKeyValue);
            } catch (Exception e) {
                appKey = "";
            }
        } else {
            appKey = "";
        }
        // The IllegalArgumentException is not caught here and propagates through initBridge to its
        // caller.
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("请在AndroidManifest.xml中配置OpenInstall提供的AppKey");
        }
        if (context == null) {
            throw new IllegalArgumentException("context不能为空");
        }
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("请前往OpenInstall控制台的 “Android集成” -> “Android应用配置” 中获取AppKey");
        }
        d.a.s.c_2.a("SDK Version : 2.5.3");

        // isMainProcess stays false when the service, the process list or this pid is missing;
        // that only logs a warning and setup continues.
        boolean isMainProcess = false;
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        isMainProcess = context.getApplicationInfo().packageName.equals(info.processName);
                        break;
                    }
                }
            }
        }
        if (!isMainProcess) {
            d.a.s.c_2.c("为了不影响数据的获取，请只在主进程中初始化 OpenInstall");
        }

        // The flag is written only while null, so later calls keep the first value.
        if (c.f.a.c_2.c == null) {
            Object encryptValue = f_2.g(context, "com.openinstall.ENCRYPT");
            boolean encrypt;
            if (encryptValue != null) {
                try {
                    // parseBoolean accepts only "true" in any case; a value such as "yes" gives
                    // false.
                    encrypt = Boolean.parseBoolean(String.valueOf(encryptValue));
                } catch (Exception e) {
                    encrypt = true;
                }
            } else {
                encrypt = true;
            }
            c.f.a.c_2.c = encrypt;
        }
        c.f.a.b_2 initTask = new c.f.a.b_2(context, configuration, appKey);
        Handler handler = new Handler(Looper.getMainLooper());
        // On the main thread the task runs at once; from another thread it is posted and runs
        // later, after a warning is logged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initTask.run();
        } else {
            d.a.s.c_2.b("非UI线程调用初始化，可能影响数据获取");
            handler.post(initTask);
        }
    }

    /**
     * Finds this pid in the running-process list and compares its process name with the package
     * name; an unlisted pid gives false.
     */
    private static boolean isAppMainProcess() {
        String mainProcessName = AppContext.context.getApplicationInfo().packageName;
        int myPid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) AppContext.context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : mActivityManager.getRunningAppProcesses()) {
            if (info.pid == myPid) {
                return mainProcessName.equals(info.processName);
            }
        }
        return false;
    }
}
