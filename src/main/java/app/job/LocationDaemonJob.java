package app.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import c.d.a.a.H;
import c.d.a.a.K;
import c.d.a.a.s_2;

import com.norvenia.driver.service.AMAPLocationService;

public class LocationDaemonJob extends s_2 {

    public LocationDaemonJob(H params) {
        super(params);
    }

    @Override
    protected K a(@NonNull Throwable throwable, int currentRetryCount, int maxRetries) {
        throwable.printStackTrace();
        // Equality still takes the K.a branch. K.b is returned only after currentRetryCount
        // exceeds maxRetries.
        if(currentRetryCount <= maxRetries){
            return K.a;
        } else {
            return K.b;
        }
    }

    @Override
    protected void a(int currentRetryCount, @Nullable Throwable throwable) {
        if(throwable != null){
            throwable.printStackTrace();
        }
        // Enqueues the same job with the same settings as r(), so the chain goes on after a
        // failure. It ends only when no service instance exists.
        H params = new H(1);
        params.b(false).a(false).d(60000L).c("BDLocationServiceDaemonJob");
        if(AMAPLocationService.getInstance()!=null){
            AMAPLocationService.getInstance().getJobManager().b(new LocationDaemonJob(params));
        }
    }

    @Override
    public void r() {
        // Wakes the daemon before re-enqueueing, so each run wakes it exactly once.
        AMAPLocationService.wakeDaemon(c());
        H params = new H(1);
        params.b(false).a(false).d(60000L).c("BDLocationServiceDaemonJob");
        if(AMAPLocationService.getInstance()!=null){
            AMAPLocationService.getInstance().getJobManager().b(new LocationDaemonJob(params));
        }
    }

    @Override
    public void q() {

    }
}
