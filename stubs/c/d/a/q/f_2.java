// Stand-in for the image library's request future (obfuscated c.d.a.q.f_2): get() runs the load
// on the calling thread; a failed load is thrown as ExecutionException with its cause.
package c.d.a.q;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class f_2<R> implements Future<R> {
    private final Callable<R> task;
    private boolean done;
    private boolean cancelled;
    private R result;
    private Throwable failure;

    public f_2(Callable<R> task) {
        this.task = task;
    }

    @Override
    public synchronized R get() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (!done) {
            try {
                result = task.call();
            } catch (Throwable t) {
                failure = t;
            }
            done = true;
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return result;
    }

    /** The load runs on the calling thread, so the timeout is not applied. */
    @Override
    public R get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        cancelled = true;
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done || cancelled;
    }
}
