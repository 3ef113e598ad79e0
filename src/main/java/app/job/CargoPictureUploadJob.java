/*
 * Runs a self-repeating job that asks UploadCargoPictureIntentService to upload all cargo
 * pictures, then queues a fresh copy of itself through JobManagerSingleton to run again later.
 * Every copy shares one group id, and the job queue library runs jobs of one group one at a time.
 */
package app.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.Job;

import com.norvenia.driver.service.UploadCargoPictureIntentService;
import com.norvenia.driver.utilsnew.JobManagerSingleton;

public class CargoPictureUploadJob extends Job {

    public CargoPictureUploadJob(Params params) {
        super(params);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int currentRetryCount, int maxRetries) {
        throwable.printStackTrace();
        // Retries while currentRetryCount is at most maxRetries, so equal counts still retry. Past
        // that the job is cancelled, and since onCancel enqueues nothing, the chain stops there.
        if(currentRetryCount <= maxRetries){
            return RetryConstraint.RETRY;
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected void onCancel(int currentRetryCount, @Nullable Throwable throwable) {

    }

    @Override
    public void onRun() {
        UploadCargoPictureIntentService.startUploadAll(getApplicationContext());
        Params params = new Params(1);
        // The delay is 15 * 60 * 1000 = 900000 ms. The copy is not persistent, so the queue does
        // not keep it across process restarts.
        params.setPersistent(false).setRequiresNetwork(false).setDelayMs(15 * 60 * 1000l).setGroupId("UploadCargoPictureJob");
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new CargoPictureUploadJob(params));
    }

    @Override
    public void onAdded() {

    }
}
