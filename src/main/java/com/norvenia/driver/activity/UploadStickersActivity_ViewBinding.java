/*
 * Butter Knife binding for UploadStickersActivity. The constructor looks up each @BindView target
 * by id and assigns it to the activity's field, and unbind clears them again. Binding has to
 * follow setContentView, since the views are found in the window's decor view.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class UploadStickersActivity_ViewBinding implements Unbinder {
    private UploadStickersActivity target;

    @UiThread
    public UploadStickersActivity_ViewBinding(UploadStickersActivity target) {
        // With no source view given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadStickersActivity_ViewBinding(UploadStickersActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing or the view has another type.
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivDemo = Utils.findRequiredViewAsType(source, R.id.iv_demo, "field 'ivDemo'", ImageView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadStickersActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, then every bound field is set to null so the activity no
            // longer holds its views.
            this.target = null;
            target.leftImg = null;
            target.centerTitle = null;
            target.rightTitle = null;
            target.ivDemo = null;
            target.ivPicture = null;
            target.tvRule = null;
            target.rlContent = null;
            target.scrollView = null;
            target.btnSubmit = null;
        }
    }
}
