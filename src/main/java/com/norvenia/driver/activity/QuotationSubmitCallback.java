/*
 * Result handler for the confirmOrder call that QuotationSubmitClickListener sends with the photo
 * data. Success speaks a fixed string resource and closes the upload screen. An error shows a
 * short toast and re-enables the submit button the listener disabled, so the driver can retry.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.net.request.ResultCallback;
import app.util.VoicePlayer;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class QuotationSubmitCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final QuotationSubmitClickListener outer;

    QuotationSubmitCallback(QuotationSubmitClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<CommonFailedBean> result) {
        VoicePlayer.getInstance(this.outer.activity.context).speak(this.outer.activity.context.getResources().getString(R.string.confrim_have_worked_hard));
        this.outer.activity.finish();
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String detail, Exception exception) {
        Toast.makeText(this.outer.activity.context, "失败,请重试!", 0).show();
        this.outer.activity.btnSubmit.setEnabled(true);
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
        // Closes the progress dialog the click listener stored in pickDialog before sending.
        this.outer.activity.pickDialog.dismiss();
    }
}
