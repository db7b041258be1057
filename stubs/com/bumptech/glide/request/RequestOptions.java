// Stand-in for Glide's request options (com.bumptech.glide.request.RequestOptions).
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public RequestOptions() {
    }
}
