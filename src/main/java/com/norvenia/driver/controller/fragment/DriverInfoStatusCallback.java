/*
 * Handles the driver-info status request for DriverInfoFragment by opening the screen that matches
 * the returned status. Statuses 101, 102 and 103 open DriverInfoEditActivity at step 1, 2 or 3.
 * Status 104 opens a WebViewActivity on a wallet page built from the fragment's driver id, token,
 * device id and version code, titled with the account info string. Any other status opens nothing.
 * Errors are ignored, and onFinish closes the loading dialog.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.DriverInfoEditActivity;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.controller.activity.WebViewActivity;

class DriverInfoStatusCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final DriverInfoFragment fragment;

    DriverInfoStatusCallback(DriverInfoFragment driverInfoFragment) {
        fragment = driverInfoFragment;
    }

    @Override
    public void onSuccess(Bundle args, String callbackFlag, JsonResultDataBaseBean<CommonFailedBean> response) {
        // A null response or null data skips everything, including the transition override.
        if (response != null) {
            CommonFailedBean data = response.getData();
            if (data != null) {
                Intent intent;
                // After the switch, the transition is overridden with no animation even when no
                // case matched. This needs fragment.context to be an Activity.
                switch (data.getStatus()) {
                    case 101:
                        intent = new Intent(fragment.context, DriverInfoEditActivity.class);
                        intent.putExtra("step", 1);
                        fragment.startActivity(intent);
                        break;
                    case 102:
                        intent = new Intent(fragment.context, DriverInfoEditActivity.class);
                        intent.putExtra("step", 2);
                        fragment.startActivity(intent);
                        break;
                    case 103:
                        intent = new Intent(fragment.context, DriverInfoEditActivity.class);
                        intent.putExtra("step", 3);
                        fragment.startActivity(intent);
                        break;
                    case 104:
                        intent = new Intent(fragment.context, WebViewActivity.class);
                        // The four values fill the numbered placeholders in order: did,
                        // session_id, deviceid and fr.
                        String url = String.format("https://h5.wallet-host.example/build/driver/function/src/my_wallet.html?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s",
                                fragment.driverId,
                                fragment.token,
                                fragment.deviceId,
                                fragment.versionCode);
                        intent.putExtra("Url", url);
                        // The page title is read from resources through the fragment's context.
                        intent.putExtra("PAGE_TITLE", fragment.context.getString(R.string.account_info));
                        fragment.startActivity(intent);
                        break;
                }
                ((Activity) fragment.context).overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void onError(Bundle args, String callbackFlag, int statusCode, String headers, String content, Exception exception) {

    }

    @Override
    public void onFinish(Bundle args, String callbackFlag, boolean success) {
        // Called whether the request succeeded or failed, so the dialog is closed here in both
        // cases. It needs loadingDialog to be set.
        fragment.loadingDialog.dismiss();
    }
}
