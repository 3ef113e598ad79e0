/*
 * Activity that shows a one-button layout which touching outside cannot dismiss; the button's
 * listener receives this activity. start launches the screen from any context with fixed intent
 * flags.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;

public class AppOnBackgroundActivity extends Activity {
   private Context context;
   @BindView(R.id.btn_ok)
   Button btnOk;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.context = this;
      this.requestWindowFeature(1);
      this.setContentView(R.layout.dialog_on_app_invisiable_confrim);
      // Binding must come after setContentView and before btnOk is used, otherwise btnOk is still
      // null when the listener is attached.
      ButterKnife.bind(this);
      this.setFinishOnTouchOutside(false);
      btnOk.setOnClickListener(new AppOnBackgroundCloseListener(this));
   }

   public static void start(Context context) {
      Intent intent = new Intent(context, AppOnBackgroundActivity.class);
      intent.setFlags(268468224);
      context.startActivity(intent);
   }
}
