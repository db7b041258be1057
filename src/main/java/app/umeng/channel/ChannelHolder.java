package app.umeng.channel;

import com.ixvavio.common.api.ModuleJLYQService;

import e.i.c.i;

public final class ChannelHolder {
    public static final ChannelHolder INSTANCE = null;
    public static String channel;

    static {
        String value;
        // This runs once, when the class is first used. Any exception during the lookup leaves the
        // value empty rather than failing class loading.
        try {
            Object service = c.a.a.a.d.a.a().c(ModuleJLYQService.class);
            i.c(service, "ARouter.getInstance().na\u2026eJLYQService::class.java)");
            value = ((ModuleJLYQService) service).getChannel();
            i.c(value, "ARouter.getInstance().na\u2026vice::class.java).channel");
        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }
        // falls back to the default channel when none is provided
        channel = value.length() == 0 ? String.valueOf(10001) : value;
    }
}
