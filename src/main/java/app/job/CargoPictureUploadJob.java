package app.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import c.d.a.a.H;
import c.d.a.a.K;
import c.d.a.a.s_2;

import com.norvenia.driver.service.UploadCargoPictureIntentService;
import com.norvenia.driver.utilsnew.JobManagerSingleton;

public class CargoPictureUploadJob extends s_2 {

    public CargoPictureUploadJob(H params) {
        super(params);
    }

    @Override
    protected K a(@NonNull Throwable throwable, int currentRetryCount, int maxRetries) {
        throwable.printStackTrace();
        if(currentRetryCount <= maxRetries){
            return K.a;
        } else {
            return K.b;
        }
    }

    @Override
    protected void a(int currentRetryCount, @Nullable Throwable throwable) {

    }

    @Override
    public void r() {
        // Starts the upload before re-enqueueing. If this throws, nothing is enqueued, because the
        // failure hook below is empty.
        UploadCargoPictureIntentService.startUploadAll(c());
        H params = new H(1);
        // 15 * 60 * 1000l = 900000 ms, 15 minutes. The suffix is a lowercase L.
        params.b(false).a(false).d(15 * 60 * 1000l).c("UploadCargoPictureJob");
        JobManagerSingleton.getInstance().getJobManager().b(new CargoPictureUploadJob(params));
    }

    @Override
    public void q() {

    }
}
