/*
 * Applies the result of a clock-in or clock-off request to RealTimeGrabListFragment, where action
 * 1 means clock-in and any other value clock-off. A successful clock-in hides the curtain,
 * announces by voice, stores "1" as the check state and requests orders. A successful clock-off
 * shows the curtain, announces, stores "2" and empties OrderCache's countdown orders. After an
 * error the curtain is shown for a failed clock-in and hidden for a failed clock-off, and onFinish
 * resets the resume button whatever isSuccess is.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CheckInOrOutBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.controller.activity.WebViewActivity;

import app.net.request.ResultCallback;
import app.order.OrderCache;
import app.util.AppPrefs;
import app.util.VoicePlayer;

class CheckInOutCallback implements ResultCallback<JsonResultDataBaseBean<CheckInOrOutBean>> {
    final int action;
    final RealTimeGrabListFragment fragment;

    CheckInOutCallback(RealTimeGrabListFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onSuccess(Bundle extra, String url, JsonResultDataBaseBean<CheckInOrOutBean> result) {
        // Without data, neither the curtain nor the stored check state is updated.
        if (result == null || result.getData() == null) return;
        if (action == 1) {//打卡上班
            String is_agree = result.getData().getIs_agree();
            String agreement_url = result.getData().getAgreement_url();
            // Only the exact string "0" opens the agreement page. The clock-in steps below still
            // run, so the driver is marked on duty while the page is open.
            if ("0".equals(is_agree)) {//未同意，先显示合同页面
                Intent loginIntent = new Intent(fragment.context, WebViewActivity.class);
                loginIntent.putExtra("Url", agreement_url);
                loginIntent.putExtra("PAGE_TITLE", fragment.getResources().getString(R.string.user_agreement));
                fragment.startActivity(loginIntent);
            }
            fragment.setCurtainVisible(false);
            VoicePlayer.getInstance(fragment.context).speak("开始接单啦,新订单马上到达");
            AppPrefs.setCheckInOrOut(fragment.context, "1");
            fragment.requestOrders();
            com.umeng.analytics.MobclickAgent.onEvent(fragment.context, "pagewaitList_btn_GotoWork");
        } else {//下班
            fragment.setCurtainVisible(true);
            VoicePlayer.getInstance(fragment.context).speak("停止接单了,回家休息了");
            AppPrefs.setCheckInOrOut(fragment.context, "2");
            OrderCache.getCountdownOrders().clear();
            com.umeng.analytics.MobclickAgent.onEvent(fragment.context, "pagewaitList_btn_ComeoffWork");
        }
    }

    @Override
    public void onError(Bundle extra, String url, int statusCode, String response, String errorMsg, Exception e) {
        if (action == 1) {//打卡上班
            fragment.setCurtainVisible(true);//执行幕布
        } else {//下班
            fragment.setCurtainVisible(false);
        }
    }

    @Override
    public void onFinish(Bundle extra, String url, boolean isSuccess) {
        fragment.resetResumeButton();
    }
}
