/*
 * Wires the views of NotGetMoneyActivity: the constructor looks up six views by id in a source
 * view and stores them in the activity's fields. unbind clears the same fields and its own
 * reference. The one-argument constructor uses the activity's window decor view as the source.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class NotGetMoneyActivity_ViewBinding implements Unbinder {
    private NotGetMoneyActivity target;

    @UiThread
    public NotGetMoneyActivity_ViewBinding(NotGetMoneyActivity target) {
        // The decor view is the root of the whole window, so the lookup covers the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotGetMoneyActivity_ViewBinding(NotGetMoneyActivity target, View source) {
        this.target = target;
        // Each lookup throws with a message naming the field if the id is absent or the view has
        // another type.
        target.left_img = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'left_img'", ImageView.class);
        target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
        target.call_userbt = Utils.findRequiredViewAsType(source, R.id.call_userbt, "field 'call_userbt'", Button.class);
        target.over_orderbt = Utils.findRequiredViewAsType(source, R.id.over_orderbt, "field 'over_orderbt'", Button.class);
        target.call_Customer = Utils.findRequiredViewAsType(source, R.id.call_Customer, "field 'call_Customer'", Button.class);
        target.call_userTV = Utils.findRequiredViewAsType(source, R.id.call_userTV, "field 'call_userTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotGetMoneyActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.left_img = null;
            target.center_title = null;
            target.call_userbt = null;
            target.over_orderbt = null;
            target.call_Customer = null;
            target.call_userTV = null;
        }
    }
}
