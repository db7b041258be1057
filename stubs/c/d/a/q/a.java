// Stand-in for the image library's base request options (obfuscated c.d.a.q.a): takes the
// disk-cache strategy, which the stand-in loader, having no cache, does not keep.
package c.d.a.q;

import c.d.a.m.s.k;

public class a {
    /** Sets the disk-cache strategy; returns this options object. */
    public a d(k strategy) {
        return this;
    }
}
