/*
 * Measures itself to a fixed default size unless given an exact one, caches padding, content size
 * and circle radius whenever its size changes, and draws from those cached values in onDraw. Its
 * look comes from XML attributes read once at construction and from setters that only invalidate,
 * so a change repaints without a new measure. The type value decides which connectors are drawn
 * and whether the circle is filled or stroked. One Paint is reused and reconfigured for every
 * shape in each pass.
 */
package com.valdavio.addresslinelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.norvenia.driver.R;

/**
 * Draws the marker of an address line: a solid or ring circle with dashed
 * connectors above and below it, and an arrow inside the ring for type 3.
 */
public class AddressItemIconView extends View {

    private int contentWidth;
    private int contentHeight;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private float radius;
    private Paint paint;

    /**
     * Default size in pixels, used for UNSPECIFIED and AT_MOST measure specs before padding is
     * added.
     */
    private final int defaultWidth = 50;
    private final int defaultHeight = 50;
    private int ringColor = Color.RED;
    private int solidColor = Color.RED;
    private int type = 0;
    private boolean solid = true;
    private float ringStrokeWidth = 0;
    private float dashLineWidth = 2;
    private int dashLineColor = Color.RED;

    private float arrowWidth = 5;
    /**
     * Not read from XML attributes, so it stays red until setArrowColor is called.
     */
    private int arrowColor = Color.RED;

    public AddressItemIconView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public AddressItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public AddressItemIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * Every attribute falls back to the field's current value when absent, and the TypedArray is
     * recycled once all of them are read.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AddressItemIconView, defStyle, 0);
        ringColor = a.getColor(R.styleable.AddressItemIconView_ringColor, ringColor);
        solidColor = a.getColor(R.styleable.AddressItemIconView_solidColor, solidColor);
        type = a.getInt(R.styleable.AddressItemIconView_type, type);
        solid = a.getBoolean(R.styleable.AddressItemIconView_solid, solid);
        ringStrokeWidth = a.getDimension(R.styleable.AddressItemIconView_ringStrokeWidth, ringStrokeWidth);
        dashLineWidth = a.getDimension(R.styleable.AddressItemIconView_dashLineWidth, dashLineWidth);
        dashLineColor = a.getColor(R.styleable.AddressItemIconView_dashLineColor, dashLineColor);

        arrowWidth = a.getDimension(R.styleable.AddressItemIconView_arrowWidth, arrowWidth);
        a.recycle();
        paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }



    /**
     * Yields the default 50 for UNSPECIFIED, min(50, size) for AT_MOST and the given size for
     * EXACTLY, then always adds horizontal padding. For example, AT_MOST 30 with 4px padding on
     * each side gives 30 + 8 = 38, and EXACTLY 100 gives 108.
     */
    private int measureWidth(int pWidthMeasureSpec) {
        int result = 0;
        int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);

        switch (widthMode){
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                result = defaultWidth;
                break;
            case MeasureSpec.EXACTLY:
                result = widthSize;
                break;
            default:
                break;
        }

        if(widthMode == MeasureSpec.AT_MOST){
            result =  Math.min(result, widthSize);
        }

        result += getPaddingLeft() + getPaddingRight();
        return result;
    }

    public int getArrowColor() {
        return arrowColor;
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public int getDashLineColor() {
        return dashLineColor;
    }

    public float getDashLineWidth() {
        return dashLineWidth;
    }

    public int getRingColor() {
        return ringColor;
    }

    public float getRingStrokeWidth() {
        return ringStrokeWidth;
    }

    /**
     * Overrides View.getSolidColor, so the framework's fading-edge drawing also receives this fill
     * colour.
     */
    @Override
    public int getSolidColor() {
        return solidColor;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Upper connector, running from the top padding edge to the top of the circle; type 0
        // skips it. The pattern is 5px on and 5px off, starting 1px into it.
        if(type != 0){
            Path dashPath = new Path();
            dashPath.moveTo(paddingLeft+radius, paddingTop);
            dashPath.lineTo(paddingLeft+radius, paddingTop + contentHeight/2F - radius);
            float[] dashArray = new float[]{5, 5};
            DashPathEffect dashPathEffect = new DashPathEffect(dashArray, 1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dashLineWidth);
            paint.setPathEffect(dashPathEffect);
            paint.setColor(dashLineColor);
            canvas.drawPath(dashPath, paint);
        }

        //Draw solid or ring circle.
        paint.setPathEffect(null);
        // The dash effect is cleared just above so that the circle is not dashed. Type 3 always
        // gets a stroked ring in the arrow colour, even when solid is true. The ring is drawn at
        // radius minus stroke width, and because the stroke is centred on that path, its outer
        // edge lies half a stroke inside the content.
        if(solid && type != 3){
            paint.setColor(solidColor);
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            // The centre sits one radius from the left padding, so it is horizontally centred only
            // when the content is at least as tall as it is wide. With 60 by 40 content the radius
            // is 20 and the centre is 20px in, not 30.
            canvas.drawCircle(paddingLeft + radius,paddingTop + contentHeight / 2F, radius, paint);
        }else {
            if(type == 3){
                paint.setColor(arrowColor);
            }else {
                paint.setColor(ringColor);
            }
            paint.setStrokeWidth(ringStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(paddingLeft+radius, paddingTop+(contentHeight/2F), radius-ringStrokeWidth, paint);
        }


        // Lower connector, running from the bottom of the circle to the bottom padding edge; type
        // 2 skips it.
        if(type != 2){
            Path dashPath = new Path();
            dashPath.moveTo(paddingLeft+radius, paddingTop + contentHeight/2F + radius);
            dashPath.lineTo(paddingLeft+radius, getHeight() - paddingBottom);
            float[] dashArray = new float[]{5, 5};
            DashPathEffect dashPathEffect = new DashPathEffect(dashArray, 1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dashLineWidth);
            paint.setPathEffect(dashPathEffect);
            paint.setColor(dashLineColor);
            canvas.drawPath(dashPath, paint);
        }


        // cos30 is sqrt(3/4), about 0.866. With radius 20, h is about 17.3, and the three points
        // sit at x offsets -17.3, 0 and +17.3 and y offsets -5, +5 and -5 from the centre, giving
        // a downward-pointing chevron inside the ring.
        if(type == 3){
            double l = 3;
            double cos30 = Math.sqrt(l/4);

            double h = cos30 * radius;
            paint.setPathEffect(null);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(arrowWidth);
            Path arrowPath = new Path();
            arrowPath.moveTo(paddingLeft + radius - (float) h, paddingTop + contentHeight/2F - radius*0.25f);
            arrowPath.lineTo(paddingLeft + radius, paddingTop + contentHeight/2F + radius*0.25f);
            arrowPath.lineTo(paddingLeft + radius + (float) h, paddingTop + contentHeight/2F - radius*0.25f);
            paint.setColor(arrowColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(arrowPath, paint);
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, but its result is replaced by setMeasuredDimension with the
        // sizes computed here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onDraw reads only these cached values, so padding set after the last size change is not
        // reflected until the size changes again.
        super.onSizeChanged(w, h, oldw, oldh);

        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        contentWidth = getWidth() - paddingLeft - paddingRight;
        contentHeight = getHeight() - paddingTop - paddingBottom;

        // Radius is half the shorter content side; for 40 by 60 content it is 20.
        radius = Math.min(contentWidth, contentHeight) / 2F;

    }



    /**
     * These setters only invalidate, because none of the values affects the measured size, so no
     * new layout is requested.
     */
    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
        invalidate();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setDashLineColor(int dashLineColor) {
        this.dashLineColor = dashLineColor;
        invalidate();
    }

    public void setDashLineWidth(float dashLineWidth) {
        this.dashLineWidth = dashLineWidth;
        invalidate();
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
    }

    public void setRingStrokeWidth(float ringStrokeWidth) {
        this.ringStrokeWidth = ringStrokeWidth;
        invalidate();
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
        invalidate();
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * Mirrors measureWidth for height: default 50 for UNSPECIFIED, capped by the given size for
     * AT_MOST, the exact size for EXACTLY, then vertical padding added.
     */
    private int measureHeight(int pHeightMeasureSpec) {
        int result = 0;
        int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);
        int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);

        switch (heightMode){
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                result = defaultHeight;
                break;
            case MeasureSpec.EXACTLY:
                result = heightSize;
                break;
            default:
                break;
        }

        if (heightMode == MeasureSpec.AT_MOST){
            result = Math.min(result, heightSize);
        }

        result += getPaddingTop() + getPaddingBottom();
        return result;
    }

    public boolean isSolid() {
        return solid;
    }
}
