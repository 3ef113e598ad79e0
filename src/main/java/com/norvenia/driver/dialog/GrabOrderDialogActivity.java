/*
 * Untitled dialog-style activity that offers an order: the close button finishes it, and a
 * completed slide is handed to GrabOrderSlideListener, which opens the main screen.
 */
package com.norvenia.driver.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.bravonix.driver.slidebar.SlideBar;

public class GrabOrderDialogActivity extends Activity {
    Context context;
    @BindView(R.id.slideBar)
    SlideBar slideBar;
    @BindView(R.id.ib_close)
    ImageButton ibClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // 去掉Activity上面的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 加载布局
        setContentView(R.layout.activity_grab_order_dialog);
        ButterKnife.bind(this);
        // Touches outside the window do not finish it; leaving needs the close button or the
        // slide.
        setFinishOnTouchOutside(false);

        ibClose.setOnClickListener(new GrabOrderCloseListener(this));
        // 监听滑动条
        slideBar.setOnTriggerListener(new GrabOrderSlideListener(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GrabOrderDialogActivity.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TASK removes the
        // activities already in that task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
