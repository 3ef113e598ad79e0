/*
 * Fills the view with one colour in a shape made of a rectangle over the top half and the lower
 * half of a wide oval beneath it. The colour is read once from the DriverInfoBackgroundView
 * styleable when the view is built, and onDraw reuses the paint set up then.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.norvenia.driver.R;

/**
 * 司机用户信息中有个背景类似半圆形视图
 */

public class HalfCircleBackgroundView extends View {

    private Paint paint;

    @ColorInt
    private int fillColor;

    public HalfCircleBackgroundView(Context context) {
        super(context);
        applyAttributes(null, 0);
    }

    private void applyAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DriverInfoBackgroundView,
                defStyle, 0);
        // Index 0 is the first attribute of the styleable; blue is used when it is not set.
        fillColor = a.getColor(0, Color.BLUE);
        // A TypedArray must be recycled once its values are read.
        a.recycle();
        paint = new Paint();
        paint.setColor(fillColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public HalfCircleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public HalfCircleBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int width = getWidth() - paddingLeft - paddingRight;
        int height = getHeight() - paddingTop - paddingBottom;
        // The top part spans the padded width, from the top padding down to half of the padded
        // height.
        canvas.drawRect(paddingLeft, paddingTop, getWidth() - paddingRight, paddingTop + height/2, paint);
        // The oval is twice the view width and starts half the view height above the top. With no
        // padding on a 400 by 200 view, it spans x from -200 to 600 and y from -100 to 200, with
        // its centre at y 50.
        RectF mBorderRect = new RectF(paddingLeft - getWidth() * 0.5f, paddingTop - getHeight() * 0.5f, getWidth() - paddingRight + getWidth() * 0.5f, getHeight() - paddingBottom);
        // Sweeping from 0 to 180 degrees clockwise with useCenter true fills the oval's lower
        // half. That half is widest at y 50 and narrows to a point at the bottom centre, which,
        // with the rectangle, gives the rounded bottom.
        canvas.drawArc(mBorderRect, 0, 180, true, paint);
    }

}
