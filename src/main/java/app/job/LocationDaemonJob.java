package app.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.Job;

import com.norvenia.driver.service.AMAPLocationService;

public class LocationDaemonJob extends Job {

    public LocationDaemonJob(Params params) {
        super(params);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int currentRetryCount, int maxRetries) {
        throwable.printStackTrace();
        // Equality still takes the RETRY branch. CANCEL is returned only after currentRetryCount
        // exceeds maxRetries.
        if(currentRetryCount <= maxRetries){
            return RetryConstraint.RETRY;
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected void onCancel(int currentRetryCount, @Nullable Throwable throwable) {
        if(throwable != null){
            throwable.printStackTrace();
        }
        // Enqueues the same job with the same settings as onRun(), so the chain goes on after a
        // failure. It ends only when no service instance exists.
        Params params = new Params(1);
        params.setPersistent(false).setRequiresNetwork(false).setDelayMs(60000L).setGroupId("BDLocationServiceDaemonJob");
        if(AMAPLocationService.getInstance()!=null){
            AMAPLocationService.getInstance().getJobManager().addJobInBackground(new LocationDaemonJob(params));
        }
    }

    @Override
    public void onRun() {
        // Wakes the daemon before re-enqueueing, so each run wakes it exactly once.
        AMAPLocationService.wakeDaemon(getApplicationContext());
        Params params = new Params(1);
        params.setPersistent(false).setRequiresNetwork(false).setDelayMs(60000L).setGroupId("BDLocationServiceDaemonJob");
        if(AMAPLocationService.getInstance()!=null){
            AMAPLocationService.getInstance().getJobManager().addJobInBackground(new LocationDaemonJob(params));
        }
    }

    @Override
    public void onAdded() {

    }
}
