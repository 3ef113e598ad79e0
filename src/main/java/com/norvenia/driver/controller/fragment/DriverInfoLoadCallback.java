/*
 * Applies the driver info response to the real-time grab list. It saves the driver's city, decides
 * whether the fragment's curtain covers the list, and copies the agreement, training and
 * registration values into app preferences. It also posts an event when the driver is assigned. On
 * error it shows the curtain and uploads the error code and message. onFinish dismisses the
 * loading dialog whether the request succeeded or not.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.bean.DriverBasicInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.event.ActionEventBean;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.net.request.ResultCallback;
import app.util.AppPrefs;
import app.util.Reporter;
import app.util.StringUtils;
import org.greenrobot.eventbus.EventBus;

class DriverInfoLoadCallback implements ResultCallback<JsonResultDataBaseBean<DriverBasicInfoBean>> {

    final RealTimeGrabListFragment fragment;

    DriverInfoLoadCallback(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extData, String ext, JsonResultDataBaseBean<DriverBasicInfoBean> bean) {
        // A null body or null data skips every update, so the curtain and preferences keep their
        // previous state.
        if (bean != null && bean.getData() != null) {

            DriverBasicInfoBean data = bean.getData();

            String city = data.getCity();
            // An empty city leaves the previously saved CITY value in place.
            if (!StringUtils.isEmpty(city)) {
                ConfigUtils.saveConfig(fragment.context, ConfigKey.CITY, city);
            }

            int check_in = data.getCheck_in();

            // The checks run in order. A missing ID card shows the curtain and puts the
            // fill-ID-card button in place of the resume button. Otherwise, check_in equal to 2
            // shows the curtain alone, and any other value hides it. For example, a driver with an
            // ID card and check_in 1 sees the list uncovered.
            if (TextUtils.isEmpty(data.getIdCard())) {
                fragment.setCurtainVisible(true);
                fragment.mJPushRusumeBtn.setVisibility(View.GONE);
                fragment.btnFillIdcard.setVisibility(View.VISIBLE);
                fragment.btnFillIdcard.setOnClickListener(new IdCardClickListener(this, data));
            } else if (check_in == 2) {
                fragment.setCurtainVisible(true);
            } else {
                fragment.setCurtainVisible(false);
            }

            AppPrefs.setIsAgree(fragment.context, data.getIs_agree());
            AppPrefs.setTrainingThrough(fragment.context, data.getIsTrainingThrough());
            AppPrefs.setAgreementUrl(fragment.context, data.getAgreement_url());
            AppPrefs.setDriverRegState(fragment.context, data.getDriver_reg_state());
            // Only an IsAssigned value of 1 sends the message. It is wrapped in an ActionEventBean
            // and posted on the default EventBus, so every subscriber to that event type receives
            // it.
            if (data.getIsAssigned() == 1) {
                Message message = new Message();
                message.what = 67089;
                EventBus.getDefault().post(new ActionEventBean(message));
            }
        }
    }

    @Override
    public void onError(Bundle extData, String ext, int errCode, String errDesc, String rawData, Exception exception) {
        // 错误情况下默认屏蔽
        fragment.setCurtainVisible(true);
        Reporter reporter = new Reporter(fragment.context);
        reporter.upload(1000, "getDriverInfoNew error:" + errCode + " errorMsg:" + errDesc);
    }

    @Override
    public void onFinish(Bundle extData, String ext, boolean isSuccess) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }
}
