/*
 * Looks up the password reset screen's views under a source view and stores them in the activity's
 * fields. It also attaches click listeners for clearing the phone, clearing the password and
 * submitting. Each required lookup throws if the id is missing or the view has the wrong type, and
 * the message names the field. The three clickable views are also kept here, so that unbind can
 * detach their listeners after it has nulled the activity's fields.
 */
package com.norvenia.driver.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

/**
 * Binds the views of FindPasswordActivity by id, wires its three @OnClick methods, and clears
 * both again in unbind.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
    private FindPasswordActivity target;

    /**
     * Kept only so that unbind can remove the click listeners; the activity's own references are
     * cleared separately.
     */
    private View deletePhoneView;
    private View deletePasswordView;
    private View registerView;

    @UiThread
    public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
        this.target = target;

        // The description text names the field and method, and it appears in the error thrown when
        // the id is absent.
        View view = Utils.findRequiredView(source, R.id.delete_phone, "field 'mDeletePhoneView' and method 'clearPhone'");
        target.mDeletePhoneView = Utils.castView(view, R.id.delete_phone, "field 'mDeletePhoneView'", ImageView.class);
        deletePhoneView = view;
        view.setOnClickListener(new ClearPhoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.delete_password, "field 'mDeletePasswordView' and method 'clearPassword'");
        target.mDeletePasswordView = Utils.castView(view, R.id.delete_password, "field 'mDeletePasswordView'", ImageView.class);
        deletePasswordView = view;
        view.setOnClickListener(new ClearPasswordClickListener(this, target));
        target.mSecurityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'mSecurityCode'", EditText.class);
        target.mSecurityCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_security_code_button, "field 'mSecurityCodeBtn'", TextView.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mUserPhone'", EditText.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'mResetBtn' and method 'findPassword'");
        target.mResetBtn = Utils.castView(view, R.id.register, "field 'mResetBtn'", Button.class);
        registerView = view;
        view.setOnClickListener(new FindPasswordClickListener(this, target));
        target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mUserPassword'", EditText.class);
        target.see_password = Utils.findRequiredViewAsType(source, R.id.see_password, "field 'see_password'", CheckBox.class);
        target.mbackbtn = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'mbackbtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPasswordActivity target = this.target;
        // A second unbind fails here instead of clearing twice, because target is set to null on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeletePhoneView = null;
        target.mDeletePasswordView = null;
        target.mSecurityCode = null;
        target.mSecurityCodeBtn = null;
        target.mUserPhone = null;
        target.mTitle = null;
        target.mResetBtn = null;
        target.mUserPassword = null;
        target.see_password = null;
        target.mbackbtn = null;

        // The listeners were built with this binding, so they are detached before the view
        // references are dropped.
        deletePhoneView.setOnClickListener(null);
        deletePhoneView = null;
        deletePasswordView.setOnClickListener(null);
        deletePasswordView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
