/*
 * Handles the result of the executeOrder request sent by GrabOrderListAdapter.grabOrder, reading
 * that adapter's package-private dialog, dialogWindow, context and loadingDialog fields. On
 * success it shows the shared alert dialog with the success message, attaches one
 * CloseDialogListener to both the btn and text views, posts a GrabNoCarOrderSuccessEventBean on
 * the default EventBus and speaks the same message. On error it shows one fixed toast whatever the
 * code or message, and onFinish dismisses the loading dialog that grabOrder showed.
 */
package app.driver.adapter;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.net.request.ResultCallback;
import app.util.VoicePlayer;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.event.GrabNoCarOrderSuccessEventBean;

import org.greenrobot.eventbus.EventBus;

    class GrabOrderCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {
        final GrabOrderListAdapter adapter;

        GrabOrderCallback(GrabOrderListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        	adapter.dialog.show();
			// The content is set after show() because an AlertDialog installs its own layout into
			// the window when first shown, which would replace content set earlier.
			adapter.dialogWindow.setContentView(R.layout.alertdialog_bg);
			CloseDialogListener closeDialogListener = new CloseDialogListener(this);
			adapter.dialogWindow.findViewById(R.id.btn).setOnClickListener(closeDialogListener);
			((TextView)adapter.dialogWindow.findViewById(R.id.tv_context)).setText("抢单成功，请前往当前订单查看。");
			adapter.dialogWindow.findViewById(R.id.text).setOnClickListener(closeDialogListener);

        	EventBus.getDefault().post(new GrabNoCarOrderSuccessEventBean());
            VoicePlayer.getInstance(adapter.context).speak("抢单成功，请前往当前订单查看。");
        }

        @Override
        public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
            Toast.makeText(adapter.context.getApplicationContext(), "该订单已被抢走啦，下次手一定要快！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish(Bundle extras, String requestType, boolean success) {
            if (adapter.loadingDialog != null && adapter.loadingDialog.isShowing()) {
                adapter.loadingDialog.dismiss();
            }
        }
    }
