/*
 * Fills the nine view fields of EveryDayTipsDialogFragment from its inflated layout and nulls all
 * of them on unbind. The constructor runs when the fragment's onCreateView binds, and unbind runs
 * from its onDestroyView.
 */
package com.norvenia.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class EveryDayTipsDialogFragment_ViewBinding implements Unbinder {
    private EveryDayTipsDialogFragment target;

    @UiThread
    public EveryDayTipsDialogFragment_ViewBinding(EveryDayTipsDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent from the layout or the view is not of
        // the given class, and the quoted field name appears in that error. A layout change that
        // drops or retypes any of these views therefore fails at bind time, not later when the
        // field is used.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
        target.btnNextPages = Utils.findRequiredViewAsType(source, R.id.btn_next_pages, "field 'btnNextPages'", Button.class);
        target.cardContent1 = Utils.findRequiredViewAsType(source, R.id.card_content1, "field 'cardContent1'", ConstraintLayout.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
        target.cardContent2 = Utils.findRequiredViewAsType(source, R.id.card_content2, "field 'cardContent2'", ConstraintLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.btnPreviousPages = Utils.findRequiredViewAsType(source, R.id.btn_previous_pages, "field 'btnPreviousPages'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDayTipsDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated unbind fail at the check above instead
        // of clearing the fields twice.
        this.target = null;

        // After this point every bound field of the fragment stays null until a new bind fills it.
        target.llContent = null;
        target.tvPages = null;
        target.btnNextPages = null;
        target.cardContent1 = null;
        target.btnClose = null;
        target.cardContent2 = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.btnPreviousPages = null;
    }
}
