/*
 * Binds the list and the cancel button of CarTypeDialogFragment to views in its layout, and nulls
 * both fields on unbind.
 */
package com.norvenia.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class CarTypeDialogFragment_ViewBinding implements Unbinder {
    private CarTypeDialogFragment target;

    @UiThread
    public CarTypeDialogFragment_ViewBinding(CarTypeDialogFragment target, View source) {
        this.target = target;

        // Throws at bind time if rcv_list is absent or is not a RecyclerView; the quoted field
        // name appears in the error.
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarTypeDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.rcvList = null;
        target.btnCancel = null;
    }
}
