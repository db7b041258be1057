// Stand-in for Glide's base request options (com.bumptech.glide.request.BaseRequestOptions):
// takes the disk-cache strategy, which the stand-in loader, having no cache, does not keep.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    /** Sets the disk-cache strategy; returns these options. */
    @SuppressWarnings("unchecked")
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) this;
    }
}
