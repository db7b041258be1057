// Stand-in for the AppLog SDK's start configuration (obfuscated name c.e.b.g_2): app id, channel,
// the report endpoints (f), the logger (c) and three switches (a, d, h) the app sets.
package c.e.b;

public final class g_2 {
    public final String appId;
    public final String channel;
    public boolean a;
    public d_2 c;
    public boolean d;
    public c.e.b.k2.a f;
    public boolean h;

    public g_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
