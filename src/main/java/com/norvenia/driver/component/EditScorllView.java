/*
 * A ScrollView that calls its listener's onSizeChanged2 after each size change, once the normal
 * ScrollView handling has run. The listener receives no sizes, so it must read the view's
 * dimensions itself.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 获取ScrollView的高度变化
 */

public class EditScorllView extends ScrollView {

    public interface OnSizeChangedListener{
        void onSizeChanged2();
    }

    public EditScorllView(Context context) {
        super(context);
    }

    public EditScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnSizeChangedListener getmOnOnSizeChangedListener() {
        return this.sizeChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This also fires on the first layout, when the old size is 0 by 0. With no listener set,
        // the change is ignored.
        if(sizeChangedListener != null)
            sizeChangedListener.onSizeChanged2();
    }

    public void setmOnOnSizeChangedListener(OnSizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    private OnSizeChangedListener sizeChangedListener;
}
