/*
 * Connects the app's statistics calls to the UMeng analytics SDK, and is registered with ARouter
 * at /umeng/service. initStatistics and flushStatistics both read the shared AppContext.context
 * and the static ChannelHolder.channel with the same app key string. The first calls
 * UMConfigure.init and sets page collection and logging, while the second only calls
 * UMConfigure.preInit. recordEvent passes a single event id to MobclickAgent. Reading
 * ChannelHolder's static fields here runs its static initializer on first use, so the channel is
 * resolved once for the process.
 */
package app.umeng;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ixvavio.common.api.ModuleUMengService;

import app.common.base.AppContext;
import app.umeng.channel.ChannelHolder;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/umeng/service", name = "umeng\u670d\u52a1")
public class UMengServiceImpl implements ModuleUMengService {
    @Override
    public void initStatistics() {
        c.b.a.a.a.o("um init", "msg", "\u627e\u832c\u53d1\u53d1\u53d1", "tag", "um init", "msg");
        AppContext pContext = AppContext.context;
        ChannelHolder channelHolder = ChannelHolder.INSTANCE;
        String pChannel = ChannelHolder.channel;
        // The Kotlin null checks throw, naming the parameter, if the context or the resolved
        // channel is null; the checks on the literal key can never fail.
        Intrinsics.checkNotNullParameter(pContext, "context");
        Intrinsics.checkNotNullParameter("YOUR_UMENG_APP_KEY", "appkey");
        Intrinsics.checkNotNullParameter(pChannel, "channer");
        Intrinsics.checkNotNullParameter(pContext, "context");
        Intrinsics.checkNotNullParameter("YOUR_UMENG_APP_KEY", "appkey");
        Intrinsics.checkNotNullParameter(pChannel, "channer");
        UMConfigure.init(pContext, "YOUR_UMENG_APP_KEY", pChannel, 1, null);
        // AUTO page mode lets the SDK track page views on its own, so no manual page start or end
        // calls are made elsewhere for them.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    @Override
    public void flushStatistics() {
        AppContext pContext = AppContext.context;
        ChannelHolder channelHolder = ChannelHolder.INSTANCE;
        String pChannel = ChannelHolder.channel;
        Intrinsics.checkNotNullParameter(pContext, "context");
        Intrinsics.checkNotNullParameter("YOUR_UMENG_APP_KEY", "appkey");
        Intrinsics.checkNotNullParameter(pChannel, "channer");
        // Calls preInit, not init, with the same context, key and channel; full initialisation
        // happens only in initStatistics.
        UMConfigure.preInit(pContext, "YOUR_UMENG_APP_KEY", pChannel);
    }

    @Override
    public void recordEvent(Activity context, String eventID) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventID, "eventID");
        // The event is tied to the given Activity, and a null context or eventID is rejected by
        // the checks above before the SDK is called.
        MobclickAgent.onEvent(context, eventID);
    }

    @Override
    public void init(Context context) {
    }
}
