// Stand-in for the image library's base request options (obfuscated c.d.a.q.a): holds the
// disk-cache strategy, which the stand-in loader does not need.
package c.d.a.q;

import c.d.a.m.s.k;

public class a {
    private k diskCache;

    /** Sets the disk-cache strategy; returns this options object. */
    public a d(k strategy) {
        this.diskCache = strategy;
        return this;
    }

    public k diskCacheStrategy() {
        return diskCache;
    }
}
