// Stand-in for ML Kit's ExecutorSelector (not served): the caller's executor, else a shared background pool.
package ma;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {
    private final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "translate");
        thread.setDaemon(true);
        return thread;
    });

    public Executor select(Executor requested) {
        return requested != null ? requested : background;
    }
}
