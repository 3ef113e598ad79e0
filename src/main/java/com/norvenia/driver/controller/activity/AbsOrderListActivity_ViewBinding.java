/*
 * Fills and clears the three bound view fields of AbsOrderListActivity. The constructor looks up
 * each id under the source view. findRequiredViewAsType fails when a view is absent or of the
 * wrong type. unbind nulls the fields and the stored target, so a second call throws.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class AbsOrderListActivity_ViewBinding implements Unbinder {
    private AbsOrderListActivity target;

    @UiThread
    public AbsOrderListActivity_ViewBinding(AbsOrderListActivity target) {
        // The window's decor view is used as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbsOrderListActivity_ViewBinding(AbsOrderListActivity target, View source) {
        this.target = target;

        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'mBackImageView'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleTextView'", TextView.class);
        target.right_title = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsOrderListActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binding no longer holds the
        // activity.
        this.target = null;

        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.right_title = null;
    }
}
