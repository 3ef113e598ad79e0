/*
 * Receives WeChat payment results: the activity creates an IWXAPI for WeiXinPayParams.appId and
 * passes its launching intent, or any later intent, to handleIntent, which calls back onResp. For
 * responses of type 5, the error code chooses a toast message. A success also posts a
 * WeixinPayEvent on the default EventBus, and every branch finishes the activity.
 */
package com.norvenia.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvenia.driver.bean.event.WeixinPayEvent;
import com.norvenia.driver.pay_weixin.WeiXinPayParams;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, WeiXinPayParams.appId);

        Intent intent = getIntent();
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newer intent; handleIntent is repeated because a
        // reused activity does not run onCreate again.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        // Responses of any other type are ignored, with no toast and no finish.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "支付成功";
                    // Subscribers are notified before the activity finishes.
                    EventBus.getDefault().post(new WeixinPayEvent());
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消支付";
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "认证否决";
                    finish();
                    break;
                default:
                    // Unlisted codes leave result empty, so the activity closes without a toast.
                    finish();
                    break;
            }

            // The toast still shows after finish(), because finish only schedules the activity to
            // close.
            if (!TextUtils.isEmpty(result))
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }
    }
}
