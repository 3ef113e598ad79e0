// Stand-in for the job queue's FrameworkJobSchedulerService (obfuscated name kept): a JobService
// that JobScheduler starts to wake the app's JobManager, which the subclass gives from a().
// a(context, class) = createSchedulerFor. Manifest: the subclass with
// android:permission="android.permission.BIND_JOB_SERVICE".
package c.d.a.a.j;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import c.d.a.a.B;

public abstract class a_2 extends JobService {

    public static Scheduler a(Context context, Class<? extends a_2> serviceClass) {
        return new Scheduler(context, serviceClass);
    }

    /** getJobManager */
    protected abstract B a();

    @Override
    public boolean onStartJob(JobParameters params) {
        B manager = a();
        if (manager != null) {
            manager.onWakeUp();
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
