/*
 * On click, opens the ID card upload screen with the driver's stored card picture and number.
 * Whether that screen allows editing comes from the AccountStatus info looked up from the driver's
 * account state, and 3 is passed as the last argument.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import app.driver.core.push.AccountStatus;

import com.norvenia.driver.activity.DriverIDCardUplaodActivity;
import com.norvenia.driver.bean.DriverBasicInfoBean;

class IdCardClickListener implements View.OnClickListener {
    final DriverInfoLoadCallback outer;
    final DriverBasicInfoBean driverInfo;

    IdCardClickListener(DriverInfoLoadCallback driverInfoLoadCallback, DriverBasicInfoBean driverInfo) {
        outer = driverInfoLoadCallback;
        this.driverInfo = driverInfo;
    }

    @Override
    public void onClick(View v) {
        AccountStatus.Info messageEnum = AccountStatus.of(driverInfo.getAccountStat());
        DriverIDCardUplaodActivity.start(outer.fragment.context, driverInfo.getIdCardPic(),
                driverInfo.getIdCard(), messageEnum.isEditable(), 3);
    }
}
