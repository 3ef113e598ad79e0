/*
 * Starts a deposit payment by asking the server for a trade number first and then continuing by
 * pay type. Each outcome reaches the caller's ResultCallback. Requests go through DriverRequester,
 * and a LoadingDialog is shown while a request is outstanding.
 */
package com.norvenia.driver.utilsnew;

import android.app.Activity;

import app.driver.config.ResultCallback;
import app.driver.request.DriverRequester;

import com.norvenia.driver.view.LoadingDialog;

/**
 * 保证金充值。payType：5 支付宝，11 微信，3 只取交易号。
 * Results reach the caller's ResultCallback: 1 paid (or trade number got), 2 request error,
 * 0 handed to the pay client or not paid.
 */
public class PayUtil {

    private PayUtil() {
    }

    /**
     * 先向服务器申请交易号，再按支付方式继续
     */
    public static void pay(Activity activity, float amount, int payType, ResultCallback callback) {
        // The dialog is shown before the request and handed to TradeNumCallback together with
        // payType, amount and the caller's callback, so what follows once the trade number arrives
        // is decided there, not here.
        LoadingDialog dialog = new LoadingDialog(activity, "正在获取交易号...");
        dialog.show();
        DriverRequester.getInstance(activity).requestTradeNum(
                new TradeNumCallback(payType, activity, amount, callback, dialog), amount, payType);
    }

    /**
     * 支付宝支付。应用内没有支付宝客户端的支付接口，所以只能回报未支付。
     */
    public static void payByAlipay(Activity activity, String tradeType, String tradeNum, String amount,
                                   ResultCallback callback) {
        // Reports at once, with no request and no dialog. The message carries the trade number.
        callback.onResult(ResultCallback.stateIdle, "支付宝客户端不可用，交易" + tradeNum + "未支付");
    }

    /**
     * 微信支付：按交易号取得的金额向服务器申请预支付参数，再交给微信客户端
     */
    public static void queryPayStatus(Activity activity, String tradeType, String tradeNum, String amount,
                                      ResultCallback callback) {
        float value;
        try {
            // The amount arrives as text, so "12.5" becomes 12.5f. A value such as "abc" ends here
            // with "金额错误", before any dialog is shown.
            value = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            callback.onResult(ResultCallback.stateDone, "金额错误");
            return;
        }
        LoadingDialog dialog = new LoadingDialog(activity, "正在发起微信支付...");
        dialog.show();
        // The prepay request sends the parsed float, not the original text.
        DriverRequester.getInstance(activity).requestWxPayInfo(new WxPayCallback(callback, activity, dialog), value);
    }

    /**
     * 微信支付结果回调，转给调用方
     */
    public static class WeixinPayCallback implements ResultCallback {
        final ResultCallback callback;

        public WeixinPayCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int statusCode, String message) {
            // The status code and message pass through unchanged.
            callback.onResult(statusCode, message);
        }
    }
}
