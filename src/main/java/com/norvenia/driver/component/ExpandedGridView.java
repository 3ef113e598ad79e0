/*
 * A GridView that ignores its parent's height limit and measures tall enough for all rows, so it
 * can sit inside a ScrollView without scrolling on its own.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * ScrollView 嵌套 GridView 针对GridView控件
 * <p>
 * 复写GridView onMeasure方法
 * 使其自定义测量
 */

public class ExpandedGridView extends GridView {

    public ExpandedGridView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        // AT_MOST with this bound lets the grid report its full content height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
