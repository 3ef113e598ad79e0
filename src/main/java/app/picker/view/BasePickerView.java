package app.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A picker shown at the bottom of the screen in a dialog over a dimmed background. Subclasses
 * inflate their content into contentContainer.
 */
public class BasePickerView {

    private static final long ANIMATION_MILLIS = 300;

    protected final Context context;
    protected final int defaultButtonColor = 0xFF057DFF;
    protected final int defaultTitleColor = 0xFF000000;
    protected final int defaultTopBarColor = 0xFFF5F5F5;
    protected final int defaultBgColor = 0xFFFFFFFF;

    /** The dimmed full-screen root; contentContainer sits at its bottom. */
    protected ViewGroup rootView;
    protected ViewGroup contentContainer;
    /** The view passed to show(View), handed back to the select listener. */
    protected View clickView;

    private Dialog dialog;
    private boolean outSideCancelable;
    private Animation inAnim;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog that holds the picker; the back key closes it only when isCancelable().
     */
    protected void initDialog(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.setCancelable(isCancelable());
    }

    protected void initContainerViews() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        FrameLayout content = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;
        contentContainer = content;
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** The content slides up from the bottom when shown. */
    protected void initAnimations() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(ANIMATION_MILLIS);
    }

    /** A tap on the dimmed area above the content dismisses when outside cancelling is on. */
    protected void initEvents() {
        rootView.setOnTouchListener(new OutsideTouchListener(this));
    }

    public void setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(isCancelable());
        }
    }

    boolean isOutSideCancelable() {
        return outSideCancelable;
    }

    public boolean isCancelable() {
        return false;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show(View clickView) {
        this.clickView = clickView;
        show();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        dialog.show();
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
