// Stand-in for the channel payload reader (obfuscated name c.e.c.a.a). The real reader takes two
// channel payloads from the installed package; this one takes them from the manifest's meta-data
// keys HUME_CHANNEL_PAYLOAD_1 and HUME_CHANNEL_PAYLOAD_2 into the slots a_4, empty when absent.
// b tells whether they were read.
package c.e.c.a;

import android.content.Context;

public final class a {
    public static final String[] a_4 = new String[2];
    public static boolean b;

    private a() {
    }

    public static void a(Context context) {
        for (int i = 0; i < a_4.length; i++) {
            Object payload = c.e.e.b.a.f_2.g(context, "HUME_CHANNEL_PAYLOAD_" + (i + 1));
            a_4[i] = payload == null ? "" : String.valueOf(payload);
        }
    }
}
