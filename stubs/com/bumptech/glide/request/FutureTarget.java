// Stand-in for Glide's request future (com.bumptech.glide.request.FutureTarget): get() runs the
// load on the calling thread; a failed load is thrown as ExecutionException with its cause.
package com.bumptech.glide.request;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class FutureTarget<R> {
    private final Callable<R> task;

    public FutureTarget(Callable<R> task) {
        this.task = task;
    }

    public R get() throws ExecutionException {
        try {
            return task.call();
        } catch (Exception e) {
            throw new ExecutionException(e);
        }
    }
}
