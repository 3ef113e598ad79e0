/*
 * Starts the deposit payment for the pay method marked selected in the recharge screen's adapter,
 * passing the activity's amount and pay callback to PayUtil.
 */
package com.norvenia.driver.activity;

import android.view.View;

import app.push.ToastUtils;

import com.norvenia.driver.bean.PayMethodBean;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.utilsnew.PayUtil;

import java.util.List;

class RechargePayClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargePayClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<PayMethodBean> beanList = activity.payTypeAdapter.getItems();
        // Every selected item is acted on. RechargePayMethodItemClickListener keeps only one item
        // selected, so normally a single payment starts. With none selected, the click does
        // nothing.
        for (PayMethodBean bean : beanList) {
            if (bean.isSelected()) {
                // Only ids 5 and 11 are handled, and any other id is ignored. Id 11 first requires
                // the WeChat client to be installed.
                switch (bean.getId()) {
                    case 5:
                        PayUtil.pay(activity, activity.depositAmount, 5, activity.payCallback);
                        break;
                    case 11:
                        boolean hasInstalled = DeviceUtils.isWeChatInstalled(activity.context);
                        if (hasInstalled) {
                            PayUtil.pay(activity, activity.depositAmount, 11, activity.payCallback);
                        } else {
                            ToastUtils.showToastMessage(activity.context, "请先安装微信客户端");
                        }
                        break;
                }
            }
        }
    }

}
