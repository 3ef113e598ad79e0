/*
 * Check box whose measured height follows its width constraint, because the width spec is passed
 * to the standard measurement for both dimensions. All four constructors only forward to the
 * matching CheckBox constructors, so any caller or layout can create it.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CustomCheckBox extends CheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }
    // Measured with the width spec in both directions so the box stays square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
    /**
     * Layout inflation uses this form, passing the attributes from the XML tag.
     */
    public CustomCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
