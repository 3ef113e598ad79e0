/*
 * Uploads stored cargo-picture records on the IntentService worker thread, one intent at a time.
 * startUploadByOrder queues the first record for one order, and startUploadAll queues every
 * record; both skip records already tried 20 or more times and do nothing without network. Each
 * upload goes to DriverRequester with a callback that receives the record.
 */
package com.norvenia.driver.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import app.config.ProviderDao;
import app.driver.request.DriverRequester;
import app.util.LogInitializer;
import app.util.NetworkUtils;

import com.activeandroid.ActiveAndroid;
import com.norvenia.driver.bean.CargoPicturesDBBean;
import com.baidu.mapapi.SDKInitializer;

import java.util.List;

public class UploadCargoPictureIntentService extends IntentService {

    private static final String ACTION_UPLOAD_BY_ORDER = "com.norvenia.driver.service.action.UPLOAD_BY_ORDERID";
    private static final String ACTION_UPLOAD_ALL = "com.norvenia.driver.service.action.UPLOAD_ALL";
    private static final String EXTRA_ORDER_ID = "com.norvenia.driver.service.extra.ORDERID";
    private final String TAG = "UploadCargoPictureIntentService";

    Context context;

    public UploadCargoPictureIntentService() {
        super("UploadCargoPictureIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ActiveAndroid.initializeTableInfo(this);
        LogInitializer.initLogger(this);
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // An intent with any other action, or none, is dropped silently.
            if (ACTION_UPLOAD_BY_ORDER.equals(action)) {
                final String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
                uploadByOrderId(orderId);
            } else if (ACTION_UPLOAD_ALL.equals(action)) {
                uploadAllPictures();
            }
        }

    }

    public static void startUploadByOrder(Context context, String orderId){
        Intent intent = new Intent(context, UploadCargoPictureIntentService.class);
        intent.setAction(ACTION_UPLOAD_BY_ORDER);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startService(intent);
    }

    public static void startUploadAll(Context context){
        Intent intent = new Intent(context, UploadCargoPictureIntentService.class);
        intent.setAction(ACTION_UPLOAD_ALL);
        context.startService(intent);
    }

    private void uploadByOrderId (String orderId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Only list.get(0) is sent, so other rows with the same order id are left for
            // startUploadAll.
            List<CargoPicturesDBBean> list = ProviderDao.query2(context, CargoPicturesDBBean.class.getSimpleName(),
                    null, "order_id=?", new String[]{orderId},
                    null, CargoPicturesDBBean.class);
            if (list != null && !list.isEmpty()) {
                CargoPicturesDBBean bean = list.get(0);
                // Example: uploadTimes 19 is sent and 20 is not; nothing in this class raises the
                // count.
                if (bean.getUploadTimes() >= 20) {   // 超过20次不再上传
                    return;
                }
                DriverRequester.getInstance(context).upload(bean, new CargoPictureUploadCallback(this ,bean));
            }
        }
    }

    private void uploadAllPictures() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            List<CargoPicturesDBBean> list = ProviderDao.query2(this, CargoPicturesDBBean.class.getSimpleName(),
                    null, null, null,
                    null, CargoPicturesDBBean.class);
            if (list != null && !list.isEmpty()){
                for (CargoPicturesDBBean bean : list) {
                    if (bean.getUploadTimes() >= 20) {
                        continue;
                    }
                    // Unlike uploadByOrderId, each record here gets a
                    // CargoPictureUploadRetryCallback.
                    DriverRequester.getInstance(this).upload(bean, new CargoPictureUploadRetryCallback(this, bean));
                }
            }
        }
    }

}
