// Stand-in for the Aliyun push SDK's PushServiceFactory: init once with a context, then one shared
// CloudPushService.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class PushServiceFactory {
    private static Context applicationContext;
    private static CloudPushService service;

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** null before init */
    public static synchronized CloudPushService getCloudPushService() {
        if (service == null && applicationContext != null) {
            service = new CloudPushService(applicationContext);
        }
        return service;
    }
}
