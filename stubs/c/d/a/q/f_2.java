// Stand-in for the image library's request future (obfuscated c.d.a.q.f_2): get() runs the load
// on the calling thread; a failed load is thrown as ExecutionException with its cause.
package c.d.a.q;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class f_2<R> {
    private final Callable<R> task;

    public f_2(Callable<R> task) {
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
