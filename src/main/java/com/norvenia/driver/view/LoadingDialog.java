/*
 * Modal loading dialog that runs a LoadingAnimator only while it is showing. show starts the
 * animation after the window is up, and dismiss stops it before the window goes.
 */
package com.norvenia.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvenia.driver.R;

/**
 * 加载中的提示框：转动的图标和一行文字。
 */
public class LoadingDialog extends Dialog {
    private final LoadingAnimator animator;
    private final TextView messageView;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, int messageResId) {
        // The string resource is resolved to text and then follows the same path as a String
        // message.
        this(context, context.getString(messageResId));
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        // Touches outside do not close the dialog. The back key still can, since the dialog stays
        // cancelable, and cancel goes through dismiss, so the animator is stopped.
        setCanceledOnTouchOutside(false);
        animator = (LoadingAnimator) findViewById(R.id.loading_animator);
        messageView = (TextView) findViewById(R.id.loading_message);
        // A null or empty message hides the text line entirely, leaving only the animator.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
        animator.start();
    }

    @Override
    public void dismiss() {
        animator.stop();
        super.dismiss();
    }

    /**
     * showLoading, showDialog, dismissLoading, hideDialog, isLoadingShowing and isDialogShowing
     * are plain aliases of show, dismiss and isShowing.
     */
    public void showLoading() {
        show();
    }

    public void showDialog() {
        show();
    }

    public void dismissLoading() {
        dismiss();
    }

    public void hideDialog() {
        dismiss();
    }

    public boolean isLoadingShowing() {
        return isShowing();
    }

    public boolean isDialogShowing() {
        return isShowing();
    }
}
