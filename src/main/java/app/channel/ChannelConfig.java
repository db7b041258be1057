/*
 * Resolves the channel once when the class initializes, by asking ARouter for ModuleJLYQService,
 * and stores the same value in both channelId and channel.
 */
package app.channel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvavio.common.api.ModuleJLYQService;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelConfig {
    public static final ChannelConfig INSTANCE = null;

    static {
        String channel;
        try {
            Object navigation = ARouter.getInstance().navigation(ModuleJLYQService.class);
            Intrinsics.checkExpressionValueIsNotNull(navigation, "ARouter.getInstance().na…eJLYQService::class.java)");
            channel = ((ModuleJLYQService) navigation).getChannel();
            Intrinsics.checkExpressionValueIsNotNull(channel, "ARouter.getInstance().na…vice::class.java).channel");
        } catch (Exception e) {
            e.printStackTrace();
            channel = "";
        }
        boolean isEmpty = channel.length() == 0;
        // An empty channel from either path becomes 10001.
        if (isEmpty) {
            channel = "10001";
        }
        channelId = channel;
        ChannelConfig.channel = channel;
    }

    public static String channelId;
    public static String channel;
}
