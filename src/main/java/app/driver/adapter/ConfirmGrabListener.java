/*
 * Click handler that passes its stored order to the adapter's grabOrder and then dismisses the
 * dialog it was given, in that order; all three references are fixed at construction.
 */
package app.driver.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.norvenia.driver.bean.OrderInfoBean;

class ConfirmGrabListener implements View.OnClickListener {
    final GrabOrderListAdapter adapter;
    final OrderInfoBean order;
    final AlertDialog dialog;

    ConfirmGrabListener(GrabOrderListAdapter adapter, OrderInfoBean order, AlertDialog dialog) {
        this.adapter = adapter;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        adapter.grabOrder(order);
        dialog.dismiss();
    }
}
