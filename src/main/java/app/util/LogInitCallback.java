/*
 * Handles the reply to the request that LogInitializer issues after JLog setup. When data is
 * present, it enables JLogQiniu upload with the returned token if the token is non-empty, and
 * starts AlarmService from the application context. Errors only go to the debug log, and onFinish
 * does nothing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.jiongbull.jlog.JLog;
import com.jiongbull.jlog.qiniu.JLogQiniu;
import com.jiongbull.jlog.qiniu.service.AlarmService;

final class LogInitCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final Context context;

    LogInitCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Bundle reqParam, String respJson, JsonResultDataBaseBean<CommonFailedBean> bean) {
        if (bean != null && bean.getData() != null) {
            String token = bean.getData().getToken();
            // An empty token skips the upload setup but still falls through to starting the
            // service.
            if (!TextUtils.isEmpty(token)) {
                JLogQiniu.init(JLog.getSettings(), new TokenProvider(this, token), true, true);
            }

            // A failure to start the service is caught and handed to warnQuiet, which prints
            // nothing, so it cannot escape the callback.
            try {
                //AlarmService启动
                Context appContext = context.getApplicationContext();
                Intent service = new Intent(context, AlarmService.class);
                appContext.startService(service);
            } catch (Exception e) {
                AppLog.warnQuiet("InitjLogUtil", e.toString());
            }
        }
    }

    @Override
    public void onFinish(Bundle reqParam, String respJson, boolean isSuccess) {

    }

    @Override
    public void onError(Bundle reqParam, String respJson, int code, String msg, String url, Exception e) {
        Log.d("Tester", "errorCode:" + code + " errorMsg:" + msg);
    }

}
