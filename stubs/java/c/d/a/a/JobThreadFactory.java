// Part of the job queue stand-in: daemon threads for the timer and the consumers.
package c.d.a.a;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class JobThreadFactory implements ThreadFactory {
    final String name;
    final AtomicInteger count = new AtomicInteger();

    JobThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, name + "-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
