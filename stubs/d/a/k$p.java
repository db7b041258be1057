// Stand-in for the OpenInstall SDK's wake-up message (obfuscated name d.a.k$p): the link, an extra
// value the app leaves null, and the listener to answer.
package d.a;

import android.net.Uri;

public final class k$p {
    public final Uri a;
    public final Object b;
    public final c.f.a.d.c_2 c;

    public k$p(Uri link, Object extra, c.f.a.d.c_2 listener) {
        this.a = link;
        this.b = extra;
        this.c = listener;
    }
}
