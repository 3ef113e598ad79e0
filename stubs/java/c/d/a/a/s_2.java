// Stand-in for the job queue's Job (obfuscated name kept): q() = onAdded, r() = onRun,
// a(int cancelReason, Throwable) = onCancel, a(Throwable, runCount, maxRuns) = shouldReRunOnThrowable,
// c() = getApplicationContext.
package c.d.a.a;

import android.content.Context;

public abstract class s_2 {
    /** Cancel reasons passed to onCancel. */
    public static final int CANCEL_REASON_REACHED_RETRY_LIMIT = 1;
    public static final int CANCEL_REASON_SHOULD_NOT_RERUN = 2;

    static final int DEFAULT_RETRY_LIMIT = 20;

    final H params;
    private volatile int runCount;
    private Context applicationContext;

    protected s_2(H params) {
        this.params = params;
    }

    /** onAdded: the job is queued. */
    public abstract void q();

    /** onRun: does the job's work; a throw asks shouldReRunOnThrowable. */
    public abstract void r() throws Throwable;

    /** onCancel: the job will not run again. */
    protected abstract void a(int cancelReason, Throwable throwable);

    /** shouldReRunOnThrowable */
    protected abstract K a(Throwable throwable, int runCount, int maxRunCount);

    /** getApplicationContext */
    public final Context c() {
        return applicationContext;
    }

    protected int getRetryLimit() {
        return DEFAULT_RETRY_LIMIT;
    }

    void attach(Context context) {
        applicationContext = context;
    }

    int countRun() {
        return ++runCount;
    }
}
