// Stand-in for Glide's disk-cache strategy (com.bumptech.glide.load.engine.DiskCacheStrategy);
// only NONE is used, and the stand-in loader has no cache at all.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /** No disk cache. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
