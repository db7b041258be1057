// Stand-in for the image library's request options (obfuscated c.d.a.q.h).
package c.d.a.q;

public class h extends a {
    public h() {
    }
}
