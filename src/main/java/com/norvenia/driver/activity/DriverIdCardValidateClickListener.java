/*
 * Checks the ID card step and submits the driver's ID number together with the uploaded photo's
 * key and hash. The submit button is disabled while the checks run, and a loading dialog is stored
 * on the activity. DriverInfoSubmitCallback later dismisses that dialog and finishes the activity
 * on success.
 */
package com.norvenia.driver.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.UpdateDriverInfoRequestBean;
import com.norvenia.driver.utilsnew.IdCardUtils;

import java.text.ParseException;

class DriverIdCardValidateClickListener implements View.OnClickListener {

    final DriverIDCardUplaodActivity activity;

    DriverIdCardValidateClickListener(DriverIDCardUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.btnSubmit.setEnabled(false);
        // A photo counts as present when cardNumberDraft is non-empty or hasRemotePhoto is set.
        // With neither, submission stops here.
        if (TextUtils.isEmpty(activity.cardNumberDraft) && !activity.hasRemotePhoto) {
            Toast.makeText(activity.context, "请上传身份证照片!", Toast.LENGTH_SHORT).show();
            activity.btnSubmit.setEnabled(true);
            return;
        }
        try {
            // The text is upper-cased before the check, so lower-case letters are checked in their
            // upper-case form.
            if (!IdCardUtils.isValid(activity.etIdcardNumber.getText().toString().toUpperCase())) {
                Toast.makeText(activity.context, "请输入正确的身份证号！", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            // 校验出错时视为号码无效，不提交
            e.printStackTrace();
            Toast.makeText(activity.context, "请输入正确的身份证号！", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // The finally block re-enables the button on every exit from the try, including the
            // success path, so the button is enabled again before the request is sent.
            activity.btnSubmit.setEnabled(true);
        }
        UpdateDriverInfoRequestBean info = new UpdateDriverInfoRequestBean();
        info.setIdCard(activity.etIdcardNumber.getText().toString());
        info.setIdCardPicUpResKey(activity.cardNumberDraft);
        info.setIdCardPicUpResHash(activity.cardNumberText);
        // The dialog must be stored on the activity before the request starts, because the
        // callback's onFinish dismisses activity.loadingDialog.
        activity.loadingDialog = ProgressDialog.show(activity.context, "", "提交中，请稍后……", true);
        DriverRequester.getInstance(activity.context).updateDriverInfo(info, 0, new DriverInfoSubmitCallback(this));
    }

}
