/*
 * A ListView that measures to the full height of all its items, so an enclosing ScrollView does
 * the scrolling instead of the list.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ScrollView 嵌套 ListView 针对ListView控件
 * <p>
 * 复写ListView onMeasure方法
 * 使其自定义测量
 */

public class ForScrollViewList extends ListView {

    public ForScrollViewList(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec, so AT_MOST here sets no practical limit.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
