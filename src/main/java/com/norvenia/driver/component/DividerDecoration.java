/*
 * Spaces and paints dividers between RecyclerView items. getItemOffsets reserves dividerSize
 * pixels after each item, below it or to its right. onDraw then paints the drawable into that gap
 * for each child currently attached.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线：orientation 1 为竖直列表（线在每项下方），0 为水平列表（线在每项右侧）
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private int dividerSize;
    private Drawable drawable;

    /**
     * context is neither kept nor used; dividerSize starts at 0, so items get no gap until a size
     * is set.
     */
    public DividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    /**
     * Same effect as setDividerSize; both set the one size used in either orientation.
     */
    public void setDividerHeight(int size) {
        this.dividerSize = size;
    }

    public void setDividerSize(int size) {
        this.dividerSize = size;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL (1) is treated as horizontal.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable, or with a size of 0 or less, the gap is still reserved but left
        // empty.
        if (drawable == null || dividerSize <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The divider starts just past the bottom margin. For example, bottom 200 and
                // margin 8 give top 208, so with size 2 the line covers 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize);
            } else {
                int left = child.getRight() + params.rightMargin;
                drawable.setBounds(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(c);
        }
    }
}
