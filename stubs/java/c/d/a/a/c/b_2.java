// Stand-in for the job queue's Configuration (obfuscated name kept) and its Builder a_2:
// a(logger) = customLogger, e = minConsumerCount, d = maxConsumerCount, c = loadFactor,
// a(int) = consumerKeepAlive (seconds), a(Scheduler, batch) = scheduler, a() = build.
package c.d.a.a.c;

import android.content.Context;

import c.d.a.a.j.Scheduler;

public class b_2 {
    public final Context context;
    public final c.d.a.a.f.a_2 logger;
    public final int minConsumerCount;
    public final int maxConsumerCount;
    public final int loadFactor;
    public final int keepAliveSeconds;
    public final Scheduler scheduler;
    public final boolean batchScheduler;

    b_2(a_2 builder) {
        context = builder.context;
        logger = builder.logger;
        minConsumerCount = builder.minConsumerCount;
        maxConsumerCount = Math.max(builder.maxConsumerCount, 1);
        loadFactor = builder.loadFactor;
        keepAliveSeconds = builder.keepAliveSeconds;
        scheduler = builder.scheduler;
        batchScheduler = builder.batchScheduler;
    }

    public static class a_2 {
        final Context context;
        c.d.a.a.f.a_2 logger;
        int minConsumerCount = 0;
        int maxConsumerCount = 5;
        int loadFactor = 3;
        int keepAliveSeconds = 15;
        Scheduler scheduler;
        boolean batchScheduler;

        public a_2(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public a_2 a(c.d.a.a.f.a_2 logger) {
            this.logger = logger;
            return this;
        }

        public a_2 e(int minConsumerCount) {
            this.minConsumerCount = minConsumerCount;
            return this;
        }

        public a_2 d(int maxConsumerCount) {
            this.maxConsumerCount = maxConsumerCount;
            return this;
        }

        public a_2 c(int loadFactor) {
            this.loadFactor = loadFactor;
            return this;
        }

        public a_2 a(int keepAliveSeconds) {
            this.keepAliveSeconds = keepAliveSeconds;
            return this;
        }

        public a_2 a(Scheduler scheduler, boolean batch) {
            this.scheduler = scheduler;
            this.batchScheduler = batch;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
