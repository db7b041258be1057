package app.jl.config;

import app.common.base.AppContext;
import app.jl.ChannelUtil;

/**
 * 渠道设置，取不到渠道时使用默认渠道 10001
 */
public final class ChannelConfig {
    public static final ChannelConfig instance = null;

    public static String channel;

    static {
        // Runs once, on first access, and is never refreshed. AppContext.context must already be
        // set.
        String willKey = ChannelUtil.getChannel(AppContext.context);
        channel = (willKey == null || willKey.length() == 0) ? String.valueOf(10001) : willKey;
    }

}
