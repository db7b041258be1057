/*
 * Writes each message at debug level under the RangersAppLog tag with a fixed prefix, ignoring the
 * throwable.
 */
package app.jl;

import android.util.Log;

import c.e.b.d_2;

public final class RangersLogger implements d_2 {
    public static final RangersLogger instance = new RangersLogger();

    @Override
    public final void a(String msg, Throwable throwable) {
        Log.d("RangersAppLog", "--oooo--" + msg);
    }
}
