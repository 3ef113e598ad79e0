/*
 * A RecyclerView that is as tall as its children but no taller than a set maximum. After the
 * normal measure, onMeasure adds up the heights and vertical margins of the non-GONE children. It
 * then replaces the measured height with that sum, capped by maxHeight when maxHeight is above 0.
 * setMaxHeight only stores the value, so a change shows up on the next measure pass.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 实现最大高度限制的RecyclerView
 */

public class RecyclerViewWithMaxHeight extends RecyclerView {
    /**
     * 0 means no limit.
     */
    private int maxHeight=0;
    public RecyclerViewWithMaxHeight(Context context) {
        super(context);
    }

    public RecyclerViewWithMaxHeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithMaxHeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取最大高度限制的值
     * @return
     */
    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so the layout manager attaches children; the loop below counts only the views
        // attached now, not every adapter item.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is the spec size, whatever the spec's mode.
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int measureHeight = 0;
        for(int i = 0; i < count; i++){
            View childView = getChildAt(i);
            if(childView.getVisibility() != GONE) {
                // Each child is measured again against this view's own specs before its height is
                // read.
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                int width_spec = childView.getMeasuredWidth();
                int height_spec = childView.getMeasuredHeight();
                if(layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParam = (ViewGroup.MarginLayoutParams) layoutParams;
                    int leftMargin = marginLayoutParam.leftMargin;
                    int rightMargin = marginLayoutParam.rightMargin;
                    width_spec += leftMargin + rightMargin;
                    int topMargin = marginLayoutParam.topMargin;
                    int bottomMargin = marginLayoutParam.bottomMargin;
                    height_spec += topMargin + bottomMargin;
                }
                measureHeight+=height_spec;
            }
        }
        // Example: five children 100 high, each with 10 top and 10 bottom margin, sum to 600. A
        // maxHeight of 400 gives 400, and a maxHeight of 0 gives 600.
        if(maxHeight>0 && measureHeight>maxHeight) {
            setMeasuredDimension((int) width, maxHeight > 0 && measureHeight > maxHeight ? maxHeight : measureHeight);
        }else {
            setMeasuredDimension((int) width, measureHeight);
        }

    }

    /**
     * 设置为你想要指定的最大高度
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

}
