/*
 * Contract that binds an activity and a result callback, then requests permissions by name; a
 * request may throw.
 */
package app.driver.config;

import android.app.Activity;

/**
 * Permission request interface
 */
public interface PermissionRequester {
    public static final int defaultCode = 0;

    void attach(Activity activity, ResultCallback callback);
    void requestPermissions(String... permissions) throws Exception;
}
