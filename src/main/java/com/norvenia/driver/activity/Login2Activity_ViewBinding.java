/*
 * Fills Login2Activity's six view fields from a view tree and clears them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument form searches any
 * given root. unbind() is single use: it drops the target, then nulls each field, and a second
 * call throws IllegalStateException.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent or the view has a different type. The quoted
    // field name identifies the field in that error.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.tvRetrievePassword = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_password, "field 'tvRetrievePassword'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnRegistration = Utils.findRequiredViewAsType(source, R.id.btn_registration, "field 'btnRegistration'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login2Activity target = this.target;
    // Clearing the reference before nulling the fields is what makes a repeated unbind() fail
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideline = null;
    target.tvRetrievePassword = null;
    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnRegistration = null;
  }
}
