// Stand-in for the job queue's JobManager (obfuscated name kept): b(job) = addJobInBackground.
// A job is added on a background thread (onAdded), waits out its delay (and a network when it needs
// one), then runs on a pool of consumer threads, the higher priority first, one job of a group at a
// time. A throwing job is re-run while shouldReRunOnThrowable says RETRY and its retry limit allows,
// otherwise it is cancelled. Jobs are kept in memory only.
package c.d.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class B {
    static final long NETWORK_RECHECK_MS = 10_000L;
    static final long GROUP_BUSY_RECHECK_MS = 1_000L;

    private final Context context;
    private final c.d.a.a.f.a_2 logger;
    private final c.d.a.a.j.Scheduler scheduler;
    private final ScheduledExecutorService timer;
    private final ThreadPoolExecutor consumers;
    private final Set<String> runningGroups = new HashSet<>();
    private final Set<JobRun> waitingForNetwork = new HashSet<>();
    private final AtomicLong sequence = new AtomicLong();

    public B(c.d.a.a.c.b_2 config) {
        context = config.context;
        logger = config.logger;
        scheduler = config.scheduler;
        timer = Executors.newSingleThreadScheduledExecutor(new JobThreadFactory("job-timer"));
        consumers = new ThreadPoolExecutor(config.maxConsumerCount, config.maxConsumerCount,
                Math.max(config.keepAliveSeconds, 1), TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), new JobThreadFactory("job-consumer"));
        consumers.allowCoreThreadTimeOut(true);
    }

    /** addJobInBackground */
    public void b(s_2 job) {
        job.attach(context);
        timer.execute(new JobRun(this, job, sequence.incrementAndGet()));
    }

    /** Called by the framework scheduler service: re-checks the jobs waiting for a network now. */
    public void onWakeUp() {
        synchronized (waitingForNetwork) {
            for (JobRun run : waitingForNetwork) {
                timer.execute(run);
            }
            waitingForNetwork.clear();
        }
    }

    void added(JobRun run) {
        try {
            run.job.q();
        } catch (RuntimeException e) {
            logError(e, "onAdded failed");
        }
        log("added job %s, delay %d ms", run.job.getClass().getSimpleName(), run.job.params.delayMs);
        run.phase = JobRun.DUE;
        timer.schedule(run, Math.max(run.job.params.delayMs, 0L), TimeUnit.MILLISECONDS);
    }

    void due(JobRun run) {
        if (run.job.params.requiresNetwork && !isConnected()) {
            synchronized (waitingForNetwork) {
                waitingForNetwork.add(run);
            }
            if (scheduler != null) {
                scheduler.requestWakeUp(NETWORK_RECHECK_MS, true);
            }
            timer.schedule(new NetworkRecheck(this, run), NETWORK_RECHECK_MS, TimeUnit.MILLISECONDS);
            return;
        }
        run.phase = JobRun.RUN;
        consumers.execute(run);
    }

    void recheckNetwork(JobRun run) {
        boolean stillWaiting;
        synchronized (waitingForNetwork) {
            stillWaiting = waitingForNetwork.remove(run);
        }
        if (stillWaiting) {
            run.phase = JobRun.DUE;
            due(run);
        }
    }

    void execute(JobRun run) {
        String group = run.job.params.groupId;
        if (group != null) {
            synchronized (runningGroups) {
                if (!runningGroups.add(group)) {
                    run.phase = JobRun.DUE;
                    timer.schedule(run, GROUP_BUSY_RECHECK_MS, TimeUnit.MILLISECONDS);
                    return;
                }
            }
        }
        boolean rerun = false;
        try {
            int runCount = run.job.countRun();
            try {
                run.job.r();
                log("job %s done", run.job.getClass().getSimpleName());
            } catch (Throwable t) {
                logError(t, "job %s failed, run %d", run.job.getClass().getSimpleName(), runCount);
                int limit = run.job.getRetryLimit();
                if (runCount >= limit) {
                    cancel(run.job, s_2.CANCEL_REASON_REACHED_RETRY_LIMIT, t);
                } else {
                    K constraint = run.job.a(t, runCount, limit);
                    if (constraint != null && constraint.retry) {
                        rerun = true;
                    } else {
                        cancel(run.job, s_2.CANCEL_REASON_SHOULD_NOT_RERUN, t);
                    }
                }
            }
        } finally {
            if (group != null) {
                synchronized (runningGroups) {
                    runningGroups.remove(group);
                }
            }
        }
        if (rerun) {
            run.phase = JobRun.DUE;
            timer.execute(run);
        }
    }

    private void cancel(s_2 job, int reason, Throwable t) {
        try {
            job.a(reason, t);
        } catch (RuntimeException e) {
            logError(e, "onCancel failed");
        }
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void log(String text, Object... args) {
        if (logger != null && logger.isDebugEnabled()) {
            logger.a(text, args);
        }
    }

    private void logError(Throwable t, String text, Object... args) {
        if (logger != null) {
            logger.a(t, text, args);
        }
    }
}
