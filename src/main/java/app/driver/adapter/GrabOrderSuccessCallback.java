/*
 * Handles the server reply to a grab request without tracking a specific countdown order. An error
 * shows the message. Success shows the shared dialog with a success text, posts a
 * ReflashDispatchOrders event on the default EventBus and speaks the same text through
 * VoicePlayer. onFinish closes the loading dialog if it is present and showing.
 */
package app.driver.adapter;

import android.os.Bundle;
import android.widget.TextView;

import app.util.VoicePlayer;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.ReflashDispatchOrders;

import app.net.request.ResultCallback;

import org.greenrobot.eventbus.EventBus;

class GrabOrderSuccessCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {

	final GrabOrderAdapter owner;

	GrabOrderSuccessCallback(GrabOrderAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Bundle extras, String orderType, int statusCode, String errorMessage, String responseString, Exception exception) {
        this.owner.showMessageDialog(errorMessage);
    }

	@Override
	public void onFinish(Bundle extras, String orderType, boolean isSuccess) {
		if (this.owner.loadingDialog != null && this.owner.loadingDialog.isShowing()) {
            this.owner.loadingDialog.dismiss();
        }
	}

	@Override
	public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        this.owner.dialog.show();
        this.owner.dialogWindow.setContentView(R.layout.alertdialog_bg);

        DialogHolderClickListener listener = new DialogHolderClickListener(this);
        // Subscribers to ReflashDispatchOrders on the default bus are notified as soon as the
        // success dialog is shown, before its buttons are wired.
        EventBus.getDefault().post(new ReflashDispatchOrders());
        // The btn and text views share one listener, which dismisses the dialog only while it is
        // still showing, so a second click does nothing.
        this.owner.dialogWindow.findViewById(R.id.btn).setOnClickListener(listener);
        ((TextView) this.owner.dialogWindow.findViewById(R.id.tv_context)).setText("抢单成功，请前往当前订单查看。");

        this.owner.dialogWindow.findViewById(R.id.text).setOnClickListener(listener);
        VoicePlayer.getInstance(this.owner.context).speak("抢单成功，请前往当前订单查看。");
	}
}
