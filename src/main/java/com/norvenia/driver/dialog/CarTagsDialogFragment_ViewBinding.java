/*
 * Binds the RecyclerView and the two buttons of CarTagsDialogFragment to views in its layout, and
 * clears those fields on unbind.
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

public class CarTagsDialogFragment_ViewBinding implements Unbinder {
    private CarTagsDialogFragment target;

    @UiThread
    public CarTagsDialogFragment_ViewBinding(CarTagsDialogFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, with the quoted field
        // name in the message.
        target.rcvTags = Utils.findRequiredViewAsType(source, R.id.rcv_tags, "field 'rcvTags'", RecyclerView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarTagsDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first turns any second unbind into the IllegalStateException above.
        this.target = null;

        target.rcvTags = null;
        target.btnCancel = null;
        target.btnOk = null;
    }
}
