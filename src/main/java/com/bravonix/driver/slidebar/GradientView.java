/*
 * Draws a bar with a scaled icon at its left edge and a line of text whose paint uses a moving
 * linear gradient, so a band of slideColor sweeps across text drawn in textColor. The two-argument
 * constructor reads the text, size, colors and centerInHole flag from XML attributes and sets up a
 * repeating ValueAnimator. startSlideAnimation starts that animator, and on each frame
 * SlideAnimationListener writes gradientOffset and gradientShader into this view and requests a
 * redraw. onMeasure stores the size that onDraw uses to scale the icon and place the text.
 * updateGradient stops the sweep and rebuilds the shader at the current offset, and detaching from
 * the window cancels the animator.
 */
package com.bravonix.driver.slidebar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.norvenia.driver.R;

public class GradientView extends View
{

    private static final String LOG_TAG = "GradientView";

    private static final boolean DEBUG = false;

    private static final int DEFAULT_PADDING = 15;

    /**
     * Start and end of the animated gradientOffset, in pixels along x; the gradient's right edge
     * travels from 90 to 1200 in each cycle.
     */
    private static final int ANIM_END_VALUE = 1200;

    private static final int ANIM_START_VALUE = 90;

    private static final int DEFAULT_FLAG = Paint.ANTI_ALIAS_FLAG;

    // view size
    private int viewWidth;

    /**
     * Both size fields stay 0 until onMeasure sees positive spec sizes.
     */
    private int viewHeight;

    /**
     * Written by updateGradient and by SlideAnimationListener on each frame, and set on the text
     * paint at the start of each onDraw.
     */
    Shader gradientShader;

    /**
     * Right x of the gradient; its left x is 300 pixels less.
     */
    float gradientOffset = 0;

    private String stringToShow;

    private boolean centerInHole;

    private int textSize;

    private ValueAnimator slideAnimator;

    private Paint textPaint;

    /**
     * Negative distance from the baseline to the text top; onDraw subtracts half of it, which
     * moves the baseline down so the text sits roughly centered vertically.
     */
    private float textAscent;

    /**
     * Icon rendered at the current iconScale; recycled and replaced whenever onDraw rebuilds it.
     */
    private Bitmap slideIconBitmap;

    private Drawable slideIcon;
    /**
     * Scale used for the current slideIconBitmap, compared against the newly computed scale in
     * onDraw.
     */
    private double iconScale;
    int textColor;

    int slideColor;

    /**
     * Creates none of the paint, icon or animator; those are set up only by the AttributeSet
     * constructor.
     */
    public GradientView(Context context)
    {
        super(context);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * AttributeSet constructor registers it.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new SlideAnimationListener(this);

    public void updateGradient()
    {
        // Canceling first stops the listener from overwriting the shader built here, which leaves
        // the band fixed at the current gradientOffset.
        slideAnimator.cancel();
        // The gradient runs from (offset-300, 40) to (offset, 100), with textColor at stops 0 and
        // 0.8 and slideColor from 0.1 to 0.7. CLAMP paints the end colors beyond both ends. At
        // offset 600 the slideColor band spans roughly x 330 to 510.
        LinearGradient gradient = new LinearGradient(gradientOffset - 300, 40, gradientOffset, 100, new int[] {
                textColor, slideColor, slideColor, slideColor, textColor }, new float[] { 0, 0.1f, 0.5f, 0.7f, 0.8f },
                Shader.TileMode.CLAMP);

        gradientShader = gradient;
        invalidate();
    }

    public int getSlideIconWidth()
    {
        // Returns 0 until onDraw has built the icon bitmap.
        return slideIconBitmap != null ? slideIconBitmap.getWidth() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The shader is reapplied on every draw because the animator replaces it each frame.
        textPaint.setShader(gradientShader);
        // Scales the icon so its height is two pixels less than the view: with viewHeight 100 and
        // an intrinsic height of 49, scale is 2 and the bitmap is 98 pixels tall.
        double scale = (double) (viewHeight - 2) / slideIcon.getIntrinsicHeight();
        // the scaled icon bitmap is kept only when the scale is unchanged and the scaled size is empty
        if (scale <= 0 || this.iconScale != scale
                || ((int) (scale * slideIcon.getIntrinsicWidth()) > 0
                && (int) (scale * slideIcon.getIntrinsicHeight()) > 0))
        {
            this.iconScale = scale;

            if (slideIconBitmap != null)
            {
                // Frees the old bitmap's pixels before allocating the new one.
                slideIconBitmap.recycle();
                slideIconBitmap = null;
            }
            slideIconBitmap = Bitmap.createBitmap((int) (slideIcon.getIntrinsicWidth() * iconScale),
                    (int) (slideIcon.getIntrinsicHeight() * iconScale), Bitmap.Config.ARGB_8888);
            // Renders the drawable once into the bitmap at its scaled size, so the canvas below
            // can draw it as a plain bitmap.
            Canvas temp = new Canvas(slideIconBitmap);
            slideIcon.setBounds(0, 0, temp.getWidth(), temp.getHeight());
            slideIcon.draw(temp);
        }

        // Centers the icon vertically with a one-pixel downward shift: for viewHeight 100 and a
        // 98-pixel icon, the top is 50 - 49 + 1 = 2.
        canvas.drawBitmap(slideIconBitmap, 0, (viewHeight / 2 - slideIconBitmap.getHeight() / 2) + 1, null);
        if (centerInHole)
        {
            // With CENTER alignment this x is the midpoint of the area right of the icon:
            // viewWidth 600 and icon width 100 give 250 + 100 = 350. The baseline y for viewHeight
            // 100 and ascent -30 is 50 + 15 - 1 = 64.
            canvas.drawText(stringToShow, (viewWidth - slideIconBitmap.getWidth()) / 2 + slideIconBitmap.getWidth(),
                    (viewHeight / 2 - textAscent / 2.0f) - 1, textPaint);
        }
        else
        {
            // Centers the text across the full view width, ignoring the icon.
            canvas.drawText(stringToShow, viewWidth / 2, (viewHeight / 2 - textAscent / 2.0f) - 1, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // super.onMeasure still sets the measured dimensions; only the stored size depends on the
        // check below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both spec sizes must be positive for the size to be stored.
        if (width > 0 && height > 0)
        {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    public void setStringToShow(String stringToShow)
    {
        this.stringToShow = stringToShow;

        // Redraws so the next onDraw uses the new text.
        invalidate();
    }

    public GradientView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // All styled values and the icon drawable are read before the TypedArray is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientView);
        stringToShow = typedArray.getString(R.styleable.GradientView_StringToShow);
        centerInHole = typedArray.getBoolean(R.styleable.GradientView_centerInHole, false);
        // getDimension returns pixels, the default 40 is taken as pixels too, and the cast drops
        // any fraction.
        textSize = (int) typedArray.getDimension(R.styleable.GradientView_TextSize, 40);
        textColor = typedArray.getColor(R.styleable.GradientView_TextColor, Color.WHITE);
        slideColor = typedArray.getColor(R.styleable.GradientView_SlideColor, Color.WHITE);
        slideIcon = context.getResources().getDrawable(R.drawable.icon_slide);
        typedArray.recycle();

        // Animates from 90 to 1200 over 3000 ms and restarts forever, so it keeps running until
        // updateGradient cancels it or the view is detached.
        slideAnimator = ValueAnimator.ofFloat(ANIM_START_VALUE, ANIM_END_VALUE);
        slideAnimator.setDuration(3000l);
        slideAnimator.addUpdateListener(animatorUpdateListener);
        slideAnimator.setRepeatCount(ValueAnimator.INFINITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Until the first gradient is built, gradientShader is null and the text draws in this
        // slideColor.
        textPaint.setColor(slideColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Read after setTextSize so the ascent matches the configured size.
        textAscent = textPaint.ascent();
        textPaint.measureText(stringToShow);

        setFocusable(true);

    }

    public void startSlideAnimation()
    {
        slideAnimator.start();
        // Clears any horizontal translation so the bar draws at its laid-out position.
        setX(0);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (slideAnimator != null)
        {
            // Stops the infinite animator so it no longer updates a detached view.
            slideAnimator.cancel();
        }
    }

    public void reset()
    {

    }

}
