// Stand-in for the image library's disk-cache strategy (obfuscated c.d.a.m.s.k); only "no disk
// cache" is used, and the stand-in loader has no cache at all.
package c.d.a.m.s;

public final class k {
    /** No disk cache. */
    public static final k a_4 = new k();

    private k() {
    }
}
