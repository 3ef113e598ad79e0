/*
 * Builds and shows a modal two-button confirm dialog and forwards each button click to a
 * ConfirmListener along with a button constant. A factory method creates the dialog, stores the
 * texts and listener, inflates the layout and records the dialog in a static field. Optional
 * setters then store the button texts and the hide flag. display() copies all stored values into
 * the views and shows the window, so values set after display() reach the views only on the next
 * display() call.
 */
package com.norvenia.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.DeviceUtils;

/**
 * A two-button confirm dialog. Each factory call replaces the shared `instance`. display() binds
 * views on this object and sizes and shows this object.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * Every factory call overwrites this, so it refers to the most recently created dialog.
     */
    private static ConfirmDialog instance = null;

    /**
     * 是否隐藏右边部分
     */
    private boolean hideRightLayout = false;

    /**
     * Kept for the screen-width lookup in display().
     */
    private Context       context = null;
    private String        title = null;
    private String        content = null;
    private ConfirmListener   listener = null;
    private LinearLayout rightLayout = null;
    private TextView      titleView = null;
    private TextView      contentView = null;
    private TextView      rightButton = null;
    private TextView      leftButton = null;
    private String leftText = null;
    private String rightText = null;

    /**
     * The dialog itself is passed along, so the listener can dismiss it.
     */
    public static interface ConfirmListener {
        public static final int BUTTON_RIGHT = 0;
        public static final int BUTTON_LEFT = 1;

        public void onButtonClick(int which, ConfirmDialog dialog);
    }

    private ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 构建一个对话框实例（有标题）
     */
    public static ConfirmDialog createWithTitle(Context context, String title, String content,
            ConfirmListener listener) {
        // Touches outside do not close the dialog. The layout is inflated here so bindViews can
        // find its views later.
        instance = new ConfirmDialog(context, R.style.dialog);
        instance.setCanceledOnTouchOutside(false);
        instance.context = context;
        instance.title = title;
        instance.content = content;
        instance.setContentView(R.layout.confirm_dialog);
        instance.listener = listener;
        return instance;
    }

    /**
     * 构建一个对话框实例（默认标题）
     */
    public static ConfirmDialog create(Context context, String content, ConfirmListener listener) {
        // Leaves title null, so bindViews keeps the title text the layout already holds.
        instance = new ConfirmDialog(context, R.style.dialog);
        instance.setCanceledOnTouchOutside(false);
        instance.context = context;
        instance.content = content;
        instance.setContentView(R.layout.confirm_dialog);
        instance.listener = listener;
        return instance;
    }

    /**
     * 设置右按钮文字
     */
    public void setRightText(String text) {
        // Only stored; applied the next time display() binds the views.
        this.rightText = text;
    }

    /**
     * 设置左按钮文字
     */
    public void setLeftText(String text) {
        this.leftText = text;
    }

    @Override
    public void onClick(View v) {
        // Clicks do not dismiss the dialog; that is left to the listener, and with a null listener
        // the buttons do nothing.
        switch (v.getId()) {
            case R.id.confirm_dialog_right_tv:
                if (listener != null) {
                    listener.onButtonClick(ConfirmListener.BUTTON_RIGHT, this);
                }
                break;
            case R.id.confirm_dialog_left_tv:
                if (listener != null) {
                    listener.onButtonClick(ConfirmListener.BUTTON_LEFT, this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否隐藏右边部分
     * 
     * @param hideRightLayout 是否隐藏
     */
    public void setHideRightLayout(boolean hideRightLayout) {
        // Only hides: display() sets GONE when this is true but never restores visibility when it
        // is false.
        this.hideRightLayout = hideRightLayout;
    }

    /**
     * Looks up the views from the layout set by the factory, registers this dialog as the click
     * handler and copies the stored texts. Null button texts keep the layout defaults.
     */
    private void bindViews() {
        rightLayout = (LinearLayout) findViewById(R.id.confirm_dialog_right_ll);
        titleView = (TextView) findViewById(R.id.confirm_dialog_title_tv);
        contentView = (TextView) findViewById(R.id.confirm_dialog_content_tv);
        leftButton = (TextView) findViewById(R.id.confirm_dialog_left_tv);
        rightButton = (TextView) findViewById(R.id.confirm_dialog_right_tv);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // content is set unconditionally, so a null content leaves the view empty.
        contentView.setText(content);
        if (rightText != null) {
            rightButton.setText(rightText);
        }

        if (leftText != null) {
            leftButton.setText(leftText);
        }

        if (title != null) {
            titleView.setText(title);
        }
    }

    public void display() {
        bindViews();

        if (hideRightLayout && rightLayout != null) {
            rightLayout.setVisibility(View.GONE);
        }

        Window window = getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.WindowAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is eleven twelfths of the screen in integer math: 1080 px gives 11880 / 12 = 990
        // px.
        wl.width = DeviceUtils.getScreenWidth(context) * 11 / 12;
        // 设置显示位置
        wl.gravity = Gravity.CENTER;
        show();
    }

}
