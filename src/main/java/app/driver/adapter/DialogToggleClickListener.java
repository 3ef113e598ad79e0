/*
 * Click handler for the grab-result dialog that reaches the adapter's shared dialog through the
 * result callback and dismisses it if showing.
 */
package app.driver.adapter;

import android.view.View;

/**
 * 抢单结果对话框显示时将其关闭
 */
class DialogToggleClickListener implements View.OnClickListener {

    final GrabOrderResultCallback owner;

    DialogToggleClickListener(GrabOrderResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View paramView) {
        if (owner.owner.dialog.isShowing()) {
            owner.owner.dialog.dismiss();
        }
    }

}
