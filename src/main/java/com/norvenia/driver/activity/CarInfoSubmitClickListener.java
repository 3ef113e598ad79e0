/*
 * Validates the car information form on click, and if every check passes builds an update request
 * from the activity's fields and sends it through DriverRequester with a CarInfoSubmitCallback.
 * Checks run in a fixed order and the first one that fails shows its toast and returns, so only
 * one message appears per click. A progress dialog is stored on the activity before the request is
 * sent, so the callback can dismiss it.
 */
package com.norvenia.driver.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvenia.driver.bean.UpdateDriverInfoRequestBean;
import app.driver.request.DriverRequester;

class CarInfoSubmitClickListener implements View.OnClickListener {
    final CarInformationActivity activity;

    CarInfoSubmitClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (TextUtils.isEmpty(activity.etLicensePlate.getText())) {
            Toast.makeText(activity.context, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }

        // A carType or carBrandId of 0 counts as not chosen.
        if (activity.carType == 0) {
            Toast.makeText(activity.context, "请选择车型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(activity.carTags)) {
            Toast.makeText(activity.context, "请选择车辆标签", Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity.carBrandId == 0) {
            Toast.makeText(activity.context, "请选择车型品牌及型号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each photo check passes either when both its key and hash strings are non-empty or when
        // its loaded flag is set; for example an empty carPicUrl with carPicLoaded true still
        // passes.
        if ((TextUtils.isEmpty(activity.savedValue) || TextUtils.isEmpty(activity.carPicUrl)) && !activity.carPicLoaded) {
            Toast.makeText(activity.context, "请拍照并上传车辆45度照片", Toast.LENGTH_SHORT).show();
            return;
        }

        if ((TextUtils.isEmpty(activity.carModelName) || TextUtils.isEmpty(activity.driveLicenseUrl)) && !activity.driveLicenseLoaded) {
            Toast.makeText(activity.context, "请拍照并上传驾驶证照片", Toast.LENGTH_SHORT).show();
            return;
        }

        if ((TextUtils.isEmpty(activity.carTagNames) || TextUtils.isEmpty(activity.travelLicenseUrl)) && !activity.travelLicenseLoaded) {
            Toast.makeText(activity.context, "请拍照并上传行驶证照片", Toast.LENGTH_SHORT).show();
            return;
        }

        final UpdateDriverInfoRequestBean updateDriverInfoRequestBean = new UpdateDriverInfoRequestBean();
        updateDriverInfoRequestBean.setCity(activity.city);
        // Numeric ids go into the request as decimal strings, so a carType of 2 is sent as "2".
        updateDriverInfoRequestBean.setCarType(activity.carType + "");
        updateDriverInfoRequestBean.setDetailType(activity.detailId + "");
        updateDriverInfoRequestBean.setCarTags(activity.carTags);
        updateDriverInfoRequestBean.setCarBrandDetail(activity.carBrandId + "");

        updateDriverInfoRequestBean.setCarPicResKey(activity.savedValue);
        updateDriverInfoRequestBean.setCarPicUpResHash(activity.carPicUrl);

        updateDriverInfoRequestBean.setDriveLicenseResKey(activity.carModelName);
        updateDriverInfoRequestBean.setDriveLicenseUpResHash(activity.driveLicenseUrl);

        updateDriverInfoRequestBean.setTravelLicenseResKey(activity.carTagNames);
        updateDriverInfoRequestBean.setTravelLicenseUpResHash(activity.travelLicenseUrl);
        updateDriverInfoRequestBean.setCarNum(activity.etLicensePlate.getText().toString());

        // Indeterminate dialog with an empty title; it stays up until the callback's onFinish
        // dismisses it.
        activity.loadingDialog = ProgressDialog.show(activity.context, "", "提交中，请稍后……", true);

        DriverRequester.getInstance(activity.context)
                .updateDriverInfo(updateDriverInfoRequestBean, 0,
                        new CarInfoSubmitCallback(this));
    }
}
