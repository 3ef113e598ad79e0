/*
 * Click handler for the grab-success dialog that reaches the adapter's shared dialog through the
 * success callback and dismisses it if showing.
 */
package app.driver.adapter;

import android.view.View;

/**
 * 抢单成功对话框显示时将其关闭
 */
class DialogHolderClickListener implements View.OnClickListener {

    final GrabOrderSuccessCallback owner;

    DialogHolderClickListener(GrabOrderSuccessCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View paramView) {
        if (owner.owner.dialog.isShowing()) {
            owner.owner.dialog.dismiss();
        }
    }
}
