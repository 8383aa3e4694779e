// Stand-in for the crash-reporting library's blocking event logger (not served): hands an event to its
// logger, then waits (up to the timeout) until analytics reports an event of the "clx" origin back.
package q8;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class c_2 implements a_2 {
    private final e_2 logger;
    private final int timeout;
    private final TimeUnit unit;
    private CountDownLatch echo;

    public c_2(e_2 logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public synchronized void a(String name, Bundle params) {
        echo = new CountDownLatch(1);
        logger.a(name, params);
        try {
            if (!echo.await(timeout, unit)) {
                p8.f_2.f().k("Timed out waiting for analytics to report event " + name + ".");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        echo = null;
    }

    /** An event of the "clx" origin reported back by analytics. */
    public void onEvent(String name, Bundle params) {
        CountDownLatch latch = echo;
        if (latch != null) latch.countDown();
    }
}
