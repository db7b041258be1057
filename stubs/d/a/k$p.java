// Stand-in for the OpenInstall SDK's wake-up message (obfuscated name d.a.k$p): the link; the
// extra value (null here) and the listener are taken and not used.
package d.a;

import android.net.Uri;

public final class k$p {
    public final Uri a;

    public k$p(Uri link, Object extra, c.f.a.d.c_2 listener) {
        this.a = link;
    }
}
