/*
 * Receives WeChat share results: onCreate registers an IWXAPI for appId with signature checking on
 * and passes the launching intent to handleIntent, which calls back onReq or onResp. onResp logs
 * the error code and maps success, cancel and auth-denied to a toast message. It finishes the
 * activity for every code. restartApp starts the launch intent of this app's own package.
 */
package com.norvenia.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareEntryActivity extends Activity implements IWXAPIEventHandler {
    public String shareAppIdKey = "WEIXIN_SHARE_APP_ID";
    String appId = "YOUR_WEIXIN_APP_ID";
    String thirdPartyAppId = "YOUR_THIRD_PARTY_APP_ID";
    private IWXAPI wxApi;

    private void initWxApi() {
        // The third argument turns on signature checking, and registration happens before onCreate
        // hands the intent to handleIntent.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
    }

    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWxApi();

        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are only logged.
        Log.i("neo", "onReq " + req.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("neo", "error code is " + resp.errCode);
        String result = "";
        // Unlike the payment handler, this one does not filter responses by type.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "认证否决";
                finish();
                break;
            default:
                // Other codes close the activity with no toast because result stays empty.
                finish();
                break;
        }
        if (!TextUtils.isEmpty(result))
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();

    }
}
