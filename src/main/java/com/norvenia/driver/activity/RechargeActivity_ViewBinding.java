/*
 * Binds the eleven views of RechargeActivity's layout to its fields and clears them again. The
 * two-argument constructor looks up each view by id under the given root view. The one-argument
 * form uses the activity window's decor view as that root. unbind first checks that it has a
 * target, then drops the target and sets every bound field to null. Calling it twice throws
 * IllegalStateException.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.norvenia.driver.component.ForScrollViewList;

public class RechargeActivity_ViewBinding
implements Unbinder {
    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity rechargeActivity) {
        this(rechargeActivity, rechargeActivity.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity rechargeActivity, View view) {
        this.target = rechargeActivity;
        // Each lookup throws if its id is missing or the view has another class. lvPayType must
        // therefore be a ForScrollViewList and btnRecharge a Button in the layout.
        rechargeActivity.leftImg = Utils.findRequiredViewAsType(view, R.id.left_img, "field 'leftImg'", ImageView.class);
        rechargeActivity.commonLeftText = Utils.findRequiredViewAsType(view, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
        rechargeActivity.loginIconCloseText = Utils.findRequiredViewAsType(view, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
        rechargeActivity.centerTitle = Utils.findRequiredViewAsType(view, R.id.center_title, "field 'centerTitle'", TextView.class);
        rechargeActivity.rightTitle = Utils.findRequiredViewAsType(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rechargeActivity.myactionbar = Utils.findRequiredViewAsType(view, R.id.myactionbar, "field 'myactionbar'", RelativeLayout.class);
        rechargeActivity.tvNeedPay = Utils.findRequiredViewAsType(view, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
        rechargeActivity.tvBalanceOfDeposit = Utils.findRequiredViewAsType(view, R.id.tv_balance_of_deposit, "field 'tvBalanceOfDeposit'", TextView.class);
        rechargeActivity.lvPayType = Utils.findRequiredViewAsType(view, R.id.lv_payType, "field 'lvPayType'", ForScrollViewList.class);
        rechargeActivity.btnRecharge = Utils.findRequiredViewAsType(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        rechargeActivity.tvNotes = Utils.findRequiredViewAsType(view, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity rechargeActivity = this.target;
        // A null target means unbind already ran; the exception makes a second call fail loudly
        // instead of doing nothing.
        if (rechargeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields. After this, any later unbind hits the null
        // check above, and the activity no longer holds view references.
        this.target = null;
        rechargeActivity.leftImg = null;
        rechargeActivity.commonLeftText = null;
        rechargeActivity.loginIconCloseText = null;
        rechargeActivity.centerTitle = null;
        rechargeActivity.rightTitle = null;
        rechargeActivity.myactionbar = null;
        rechargeActivity.tvNeedPay = null;
        rechargeActivity.tvBalanceOfDeposit = null;
        rechargeActivity.lvPayType = null;
        rechargeActivity.btnRecharge = null;
        rechargeActivity.tvNotes = null;
    }
}
