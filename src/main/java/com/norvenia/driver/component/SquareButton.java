/*
 * A Button measured with its width spec used for the height as well, so when the width is exact
 * the height equals it.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SquareButton extends Button {

	public SquareButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public SquareButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public SquareButton(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing widthMeasureSpec twice is what makes the button square. Under a wrap-content
		// width, both sides are measured against the same bound but can still differ.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
