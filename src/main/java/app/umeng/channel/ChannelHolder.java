/*
 * Works out the distribution channel once, in a static initializer, by asking the
 * ModuleJLYQService that ARouter provides for it. The result goes into the static channel field,
 * which the UMeng service reads.
 */
package app.umeng.channel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvavio.common.api.ModuleJLYQService;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelHolder {
    public static final ChannelHolder INSTANCE = null;
    public static String channel;

    static {
        String value;
        try {
            Object service = ARouter.getInstance().navigation(ModuleJLYQService.class);
            Intrinsics.checkNotNullExpressionValue(service, "ARouter.getInstance().na\u2026eJLYQService::class.java)");
            value = ((ModuleJLYQService) service).getChannel();
            Intrinsics.checkNotNullExpressionValue(value, "ARouter.getInstance().na\u2026vice::class.java).channel");
        } catch (Exception e) {
            // Any failure is caught here, including a missing service or a null channel that trips
            // a check. It leaves value empty, so the fallback below applies.
            e.printStackTrace();
            value = "";
        }
        // falls back to the default channel when none is provided
        channel = value.length() == 0 ? String.valueOf(10001) : value;
    }
}
