/*
 * Adds spacing between the cells of a grid RecyclerView. Each cell's offsets are computed from its
 * adapter position, the span count and the total item count, and the top row, side columns and
 * last row get no spacing on their outer edge.
 */
package com.norvenia.driver.component;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 *
 * RecyclerView网格分割线类
 *
 * 实现在 横向和纵向上的距离设置
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing, verticalSpacing;
    private int spanCount;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int spanCount) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        //上
        if (position < spanCount) {
            // Positions below spanCount are the first row.
            outRect.top = 0;
        } else {
            outRect.top = verticalSpacing / 2;
        }

        //左，右
        if (position % spanCount == 0) {//第一列
            // Each inner side gets half the spacing, so two neighbours add up to the full gap.
            // With spacing 20 and 3 columns, column 0 gets 0 and 10, column 1 gets 10 and 10, and
            // column 2 gets 10 and 0. With spanCount 1, every position takes this first branch.
            outRect.left = 0;
            outRect.right = horizontalSpacing / 2;
        } else if ((position + 1) % spanCount == 0) {//最后一列
            outRect.right = 0;
            outRect.left = horizontalSpacing / 2;
        } else {
            outRect.left = horizontalSpacing / 2;
            outRect.right = horizontalSpacing / 2;
        }

        //下
        int mod = (state.getItemCount() - 1) / spanCount * spanCount;
        // mod is the index of the first cell in the last row. For 7 items in 3 columns it is 6, so
        // only position 6 gets no bottom. For 6 items it is 3, so positions 3 to 5 get none.
        if ((position+1) > mod ) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = verticalSpacing / 2;
        }
    }
}
