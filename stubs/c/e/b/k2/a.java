// Stand-in for the AppLog SDK's report endpoints (obfuscated name c.e.b.k2.a). The report server
// can't be had, so the default endpoints are only a named value; nothing is sent anywhere.
package c.e.b.k2;

public final class a {
    public static final a a = new a();

    private a() {
    }
}
