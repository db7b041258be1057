// Stand-in for the AppLog SDK's logger interface (obfuscated name c.e.b.d_2).
package c.e.b;

public interface d_2 {
    void a(String msg, Throwable throwable);
}
