/*
 * Adds a fixed-height bottom inset to every RecyclerView item and paints a drawable strip just
 * below each item. getItemOffsets reserves the space, and onDrawOver then draws one divider for
 * each attached child, on top of the item content. The drawable comes from the line_divider
 * resource unless a non-null one is passed to the three-argument constructor.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvenia.driver.R;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerHeight;

    public LineDividerDecoration(Context context,int dividerHeight){
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        this.dividerHeight = dividerHeight;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever super set, so only the bottom inset is nonzero. It is applied after
        // the last item as well.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal bounds are the same for every child, so they are computed once, inside
        // the list's left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // The cast relies on every child of a RecyclerView carrying RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child bottom of 200 with bottomMargin 8 and dividerHeight 2 gives a
            // divider from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public LineDividerDecoration(Context context, Drawable itemDivider, int itemDividerHeight) {
        // A null drawable falls back to the same resource that the two-argument constructor uses.
        if (itemDivider == null) {
            divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            divider = itemDivider;
        }
        this.dividerHeight = itemDividerHeight;
    }
}
