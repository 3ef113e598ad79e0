/*
 * Binds the eight annotated view fields of the driver info wizard activity from a root view and
 * sets them back to null when unbind is called.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norvenia.driver.R;
import com.norvenia.driver.view.NoScrollViewPager;

public class DriverInfoEditActivity_ViewBinding implements Unbinder {
  private DriverInfoEditActivity target;

  @UiThread
  public DriverInfoEditActivity_ViewBinding(DriverInfoEditActivity target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfoEditActivity_ViewBinding(DriverInfoEditActivity target, View source) {
    this.target = target;

    // The pager is looked up as the custom non-swiping pager type, so the layout must declare that
    // class for this id. Otherwise the typed lookup throws.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.left_img = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'left_img'", ImageView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.actionName1 = Utils.findRequiredViewAsType(source, R.id.tv_action_name1, "field 'actionName1'", TextView.class);
    target.actionName2 = Utils.findRequiredViewAsType(source, R.id.tv_action_name2, "field 'actionName2'", TextView.class);
    target.actionName3 = Utils.findRequiredViewAsType(source, R.id.tv_action_name3, "field 'actionName3'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RoundCornerProgressBar.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoEditActivity target = this.target;
    // Guards against a double unbind. Setting target to null first makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops references to the views once the bindings are released.
    target.pager = null;
    target.left_img = null;
    target.center_title = null;
    target.actionName1 = null;
    target.actionName2 = null;
    target.actionName3 = null;
    target.progressBar = null;
    target.nextButton = null;
  }
}
