/*
 * Binds the activity's btnOk field to the view with id btn_ok and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, and each binding can be unbound only
 * once.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class AppOnBackgroundActivity_ViewBinding implements Unbinder {
   private AppOnBackgroundActivity target;

   @UiThread
   public AppOnBackgroundActivity_ViewBinding(AppOnBackgroundActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public AppOnBackgroundActivity_ViewBinding(AppOnBackgroundActivity target, View source) {
      this.target = target;
      target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AppOnBackgroundActivity target = this.target;
      if(target == null) {
         // A second unbind on the same binding throws, because the first one already set target to
         // null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.btnOk = null;
      }
   }
}
