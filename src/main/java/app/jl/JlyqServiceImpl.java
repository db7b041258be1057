/*
 * Implements the routed module service that starts the c.e.b analytics component and feeds it
 * activity events. init must run first to store the context. initLogin builds a g_2 config from
 * the app id and ChannelConfig.channel, then under a lock on c.e.b.a.class creates the shared
 * objects in c.e.b.a once. onResume and onPause reach the activity tracker in c.e.b.a.d and do
 * nothing until initLogin has created it; getChannel delegates to ChannelUtil.
 */
package app.jl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.jl.config.ChannelConfig;

import c.e.b.a3;
import c.e.b.d_2;
import c.e.b.g_2;
import c.e.b.l0;
import c.e.b.v;
import c.e.b.v2;
import c.e.b.x2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvavio.common.api.ModuleJLYQService;

@Route(path = "/jl/service", name = "巨量接口")
public class JlyqServiceImpl implements ModuleJLYQService {

    /**
     * Set by init. initLogin and getChannel read it, so init must be called first.
     */
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void initLogin() {
        Context context = this.context;
        // First access runs ChannelConfig's static initializer, which reads the channel through
        // ChannelUtil using AppContext.context.
        String chooseChannel = ChannelConfig.channel;// 渠道id为业务上自定义参数

        g_2 config = new g_2("YOUR_APP_ID", chooseChannel);
        config.f = c.e.b.k2.a.a;
        // This logger later becomes v2.a, so all "Inited" messages go to RangersLogger.
        config.c = RangersLogger.instance;
        config.d = false;
        config.h = false;
        config.a = true;
        // SDK 只初始化一次
        synchronized (c.e.b.a.class) {
            // e is set inside this block, so a non-null e means setup already ran and later calls
            // skip it.
            if (c.e.b.a.e == null) {
                d_2 logger = config.c;
                try {
                    // v2.b follows the app's debuggable flag; any failure reading it falls back to
                    // true.
                    v2.b = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                } catch (Throwable e) {
                    v2.b = true;
                }
                v2.a = logger;
                v2.a("Inited Begin", null);
                // e must be assigned before a3 and l0 are built, since both read it.
                Application application = c.e.b.a.e = (Application) context.getApplicationContext();
                c.e.b.a.a = new x2(application, config);
                // Construction order matters: a3 takes a, and l0 takes both a and b.
                c.e.b.a.b = new a3(c.e.b.a.e, c.e.b.a.a);
                c.e.b.a.d = new v(null);
                c.e.b.a.g = new l0(c.e.b.a.e, c.e.b.a.a, c.e.b.a.b);
                // Registering d is what makes it receive callbacks for every activity of the
                // application.
                c.e.b.a.e.registerActivityLifecycleCallbacks(c.e.b.a.d);
                c.e.b.a.c_4 = 1;
                // f copies config.a, which was set to true above.
                c.e.b.a.f = config.a;
                v2.a("Inited End", null);
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        String name = activity.getClass().getName();

        int cacheHash = activity.hashCode();

        v activityTracker = c.e.b.a.d;
        // Before initLogin, d is null and the resume is dropped; otherwise v.b gets a new record
        // whose n is 0 if this activity's hash was in v.f (and is removed), else 1.
        if (activityTracker != null) {
            (v.b = v.a(name, "", System.currentTimeMillis(), v.d)).n = !v.f.remove(cacheHash) ? 1 : 0;
        }
    }

    @Override
    public void onPause(Activity activity) {
        v activityTracker = c.e.b.a.d;
        // Same null guard as onResume: without initLogin the pause is ignored.
        if (activityTracker != null) {
            activityTracker.onActivityPaused(null);
        }
    }

    @Override
    public String getChannel() {
        // context is null until init has run.
        return ChannelUtil.getChannel(context);
    }
}
