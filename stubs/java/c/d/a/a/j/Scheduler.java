// Part of the job queue stand-in: the framework scheduler made by a_2.a(context, service class).
// It asks android.app.job.JobScheduler to start the service (which wakes its JobManager) after a
// delay, when a network is there if asked.
package c.d.a.a.j;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

public class Scheduler {
    static final int WAKE_UP_JOB_ID = 0x4A0B;

    final Context context;
    final Class<? extends a_2> serviceClass;

    Scheduler(Context context, Class<? extends a_2> serviceClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.serviceClass = serviceClass;
    }

    public void requestWakeUp(long delayMs, boolean needsNetwork) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler == null) {
            return;
        }
        JobInfo.Builder info = new JobInfo.Builder(WAKE_UP_JOB_ID, new ComponentName(context, serviceClass))
                .setMinimumLatency(delayMs);
        if (needsNetwork) {
            info.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        jobScheduler.schedule(info.build());
    }
}
