/*
 * A ConstraintLayout that hands its touch stream to a ViewDragHelper so that a child can be
 * dragged. The helper's decisions come from DragCallbackDelegate, which reads the dragView and
 * callback fields here. Every constructor calls initDragHelper, so the helper exists before any
 * touch arrives.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 实现滑动拖动效果的布局
 */

public class DragLayout extends ConstraintLayout {

    private ViewDragHelper dragHelper;
    View dragView ;
    public DragLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    public ViewDragHelper getmDragHelper() {
        return this.dragHelper;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper decide, from its own drag state, when to take the gesture away from the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //将Touch事件传递给dragHelper
        dragHelper.processTouchEvent(event);
        // Always true so this layout keeps receiving the rest of the gesture after DOWN. Otherwise
        // the helper would never see the MOVE and UP events it needs.
        return true;
    }

    public void setDragView(View dragView){
        this.dragView = dragView;
    }

    ViewDragHelper.Callback callback;

    public void setViewDragHelperCallback(ViewDragHelper.Callback callback){
        this.callback = callback;
    }
    private void initDragHelper() {
        // A sensitivity of 100 divides the helper's touch slop by 100, so a drag starts after
        // almost no finger movement.
        this.dragHelper=ViewDragHelper.create(this,100,new DragCallbackDelegate(this));
    }
}
