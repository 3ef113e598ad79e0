/*
 * A GridView that, only when its layout height is WRAP_CONTENT, measures with a very large AT_MOST
 * height so it reports the full height of all rows inside a ScrollView. Any other height uses the
 * parent's spec unchanged.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * ScrollView 嵌套 GridView 针对GridView控件
 * <p>
 * 复写GridView onMeasure方法
 * 使其自定义测量
 */

public class WrapHeightGridView extends GridView {
    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightGridView(Context context) {
        super(context);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec;
        // The layout params are read on every pass, so changing the height at runtime takes effect
        // on the next measure.
        if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The size is shifted right by 2 to stay clear of the two mode bits at the top of a
            // MeasureSpec.
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            expandSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
