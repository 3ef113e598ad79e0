/*
 * Connects the four view fields of CarModelDialogFragment to views in the inflated layout and
 * releases them on unbind. ButterKnife.bind in the fragment returns an instance of this class as
 * its Unbinder.
 */
package com.norvenia.driver.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.contrarywind.view.WheelView;

public class CarModelDialogFragment_ViewBinding implements Unbinder {
    private CarModelDialogFragment target;

    @UiThread
    public CarModelDialogFragment_ViewBinding(CarModelDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has another type, and the
        // quoted text names the field in that error, so layout changes fail here at bind time.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.wheelviewLeft = Utils.findRequiredViewAsType(source, R.id.wheelview_left, "field 'wheelviewLeft'", WheelView.class);
        target.wheelviewRight = Utils.findRequiredViewAsType(source, R.id.wheelview_right, "field 'wheelviewRight'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarModelDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.btnCancel = null;
        target.btnOk = null;
        target.wheelviewLeft = null;
        target.wheelviewRight = null;
    }
}
