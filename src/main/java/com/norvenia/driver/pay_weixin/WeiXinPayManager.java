/*
 * Eagerly created singleton that copies seven payment fields of a WeiXinPayConfig into a PayReq
 * and sends it through an IWXAPI created from the given context.
 */
package com.norvenia.driver.pay_weixin;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinPayManager {

    private static WeiXinPayManager instance = new WeiXinPayManager();
    /**
     * This one PayReq is reused by every call; each send overwrites all seven fields set below
     * before sending.
     */
    private PayReq payReq = new PayReq(); //微信支付Model
    /**
     * 不要将instance创建放到这个方法中，instance 应该只被创建一次</br>
     */
    public static WeiXinPayManager getInstance() {
        return instance;
    }

    /**
     * 发送微信支付请求付款请求
     *
     */
    public void sendPayRequest(Context c, WeiXinPayConfig weixinpayconfig) {
        // A new API object is created on every request, with null as the app id argument.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(c, null);
        payReq.appId = weixinpayconfig.getAppid();
        payReq.partnerId = weixinpayconfig.getPartnerid();
        payReq.prepayId = weixinpayconfig.getPrepayid();
        payReq.packageValue = weixinpayconfig.getPackage_weixinpay();
        payReq.nonceStr = weixinpayconfig.getNoncestr();
        payReq.timeStamp = weixinpayconfig.getTimestamp();
        payReq.sign = weixinpayconfig.getSign();
        msgApi.sendReq(payReq);
    }

}
