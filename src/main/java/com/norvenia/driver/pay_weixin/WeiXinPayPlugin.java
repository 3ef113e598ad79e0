/*
 * Uses the PermissionRequester contract to carry payment arguments: requestPermissions stores them
 * in WeiXinPayParams, and attach builds a WeiXinPayConfig from the stored JSON and sends it, so
 * requestPermissions must run first.
 */
package com.norvenia.driver.pay_weixin;

import android.app.Activity;
import android.util.Log;

import app.driver.config.PermissionRequester;
import app.driver.config.ResultCallback;

public class WeiXinPayPlugin implements PermissionRequester {

    @Override
    public void requestPermissions(String... permissions) throws Exception {
        // Exactly four strings are required, in the order app id, partner id, prepay id, config
        // JSON; any other count throws.
        if (permissions.length != 4) {
            throw new Exception("args error");
        } else {
            WeiXinPayParams.appId = permissions[0];
            WeiXinPayParams.partnerId = permissions[1];
            WeiXinPayParams.prepayId = permissions[2];
            WeiXinPayParams.configJson = permissions[3];
        }
    }

    @Override
    public void attach(Activity activity, ResultCallback callback) {
        Log.i("string", "--" + WeiXinPayParams.configJson);
        WeiXinPayConfig weiXinPayConfig = new WeiXinPayConfig(WeiXinPayParams.configJson);
        WeiXinPayManager.getInstance().sendPayRequest(activity, weiXinPayConfig);
        // The callback runs as soon as sendPayRequest returns.
        callback.onResult(0, "");
    }

}
