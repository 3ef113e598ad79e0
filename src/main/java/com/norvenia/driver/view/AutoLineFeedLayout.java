/*
 * Arranges children in a grid of equal-width cells, three per row, and wraps to a new row when the
 * next cell would cross the right padding. onMeasure measures each child at its natural size,
 * stores each child's top-left corner in xPositions and yPositions, and sets its own height from
 * the last row. onLayout then reads those lists by child index and stretches each child to the
 * cell width, so a measure pass must run first. Spacing and padding start as dp defaults converted
 * to pixels, and XML attributes can override them.
 */
package com.norvenia.driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norvenia.driver.R;

import java.util.ArrayList;
import java.util.List;

public class AutoLineFeedLayout extends ViewGroup {

    private static final String TAG = "AutoLineFeedLayout";

    /**
     * These values are held in pixels after construction and are separate from the View's own
     * padding, which this layout does not read.
     */
    private int paddingLeft   = 0;
    private int paddingRight  = 0;
    private int paddingTop    = 1;
    private int paddingBottom = 0;

    private int horizontalSpacing = 1;
    private int verticalSpacing   = 1;

    private int columns = 3;

    /**
     * Filled in onMeasure and read by index in onLayout; the constructors create both lists.
     */
    private List<Integer> yPositions;
    private List<Integer> xPositions;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int right = getWidth();

        for (int loop = 0; loop < childCount; loop++) {
            View child = getChildAt(loop);
            if (child == null) {
                continue;
            }
            // The cell width comes from the actual width, so each child is stretched to it
            // whatever its measured width. For example, 400 px with no side padding, 3 px spacing
            // and 3 columns gives (400 - 6) / 3 = 131 px.
            int childWidth = (right - paddingLeft - paddingRight
                    - horizontalSpacing * (columns - 1)) / columns;
            int childHeight = child.getMeasuredHeight();
            int xPos = xPositions.get(loop);
            int yPos = yPositions.get(loop);

            child.layout(xPos, yPos, xPos + childWidth, yPos + childHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // This is the parent's size for AT_MOST or EXACTLY, and 400 px otherwise.
        int finalWidth = resolveMeasuredSize(widthMeasureSpec);

        int lastX = paddingLeft;
        int lastY = paddingTop;

        // Drops the previous pass's positions so the indices line up with the current children.
        if (xPositions != null && yPositions != null) {
            xPositions.clear();
            yPositions.clear();
        }

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            // Measured unconstrained, so only the natural height counts; the width is replaced by
            // the cell width at layout.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            int childWidth = (finalWidth - paddingLeft - paddingRight
                    - horizontalSpacing * (columns - 1)) / columns;
            int childHeight = child.getMeasuredHeight();

            // A cell wraps when it would cross the right edge, but never when it is the first in
            // its row, so an oversized cell is still placed. The new row's offset uses this
            // child's height.
            if (lastX + childWidth > finalWidth - paddingRight
                    && lastX > paddingLeft) {
                lastX = paddingLeft;
                lastY += childHeight + verticalSpacing;
            }

            xPositions.add(lastX);
            yPositions.add(lastY);

            // A child tagged "invisibleline" gets no spacing after it, so the next cell sits
            // directly against it.
            if ("invisibleline".equals(child.getTag())) {
                lastX += childWidth;
            } else {
                lastX += childWidth + horizontalSpacing;
            }

        }

        // With no children, getChildAt(-1) returns null and the height becomes paddingTop plus
        // paddingBottom.
        int lastChildHeight = 0;
        View lastChild = getChildAt(childCount - 1);
        if (lastChild != null) {
            lastChildHeight = lastChild.getMeasuredHeight();
        }

        setMeasuredDimension(resolveMeasuredSize(widthMeasureSpec), lastY
                + lastChildHeight + paddingBottom);
    }

    private int resolveMeasuredSize(int measureSpec) {

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        return specMode == MeasureSpec.AT_MOST
                || specMode == MeasureSpec.EXACTLY ? specSize : 400;

    }

    /**
     * Values from getDimension are already in pixels and replace the converted defaults. Indices
     * not listed are ignored.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.AutoLineFeedLayout);
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            // 按属性下标读取各间距
            switch (attr) {
            case 1:
                horizontalSpacing = (int) typedArray.getDimension(attr, 0);
                break;
            case 2:
                paddingBottom = (int) typedArray.getDimension(attr, 0);
                break;
            case 3:
                paddingLeft = (int) typedArray.getDimension(attr, 0);
                break;
            case 4:
                paddingRight = (int) typedArray.getDimension(attr, 0);
                break;
            case 5:
                paddingTop = (int) typedArray.getDimension(attr, 0);
                break;
            case 6:
                verticalSpacing = (int) typedArray.getDimension(attr, 0);
                break;
            }
        }
        typedArray.recycle();

        xPositions = new ArrayList<Integer>();
        yPositions = new ArrayList<Integer>();
    }

    public AutoLineFeedLayout(Context context) {
        super(context);
        convertDimensionsToPx();
        xPositions = new ArrayList<Integer>();
        yPositions = new ArrayList<Integer>();
    }

    /**
     * Multiplies each current padding and spacing value by the screen density, so each call scales
     * the values again.
     */
    public void convertDimensionsToPx() {
        paddingLeft   = dpToPx(getContext(), paddingLeft);
        paddingRight  = dpToPx(getContext(), paddingRight);
        paddingBottom = dpToPx(getContext(), paddingBottom);
        paddingTop    = dpToPx(getContext(), paddingTop);

        horizontalSpacing = dpToPx(getContext(), horizontalSpacing);
        verticalSpacing   = dpToPx(getContext(), verticalSpacing);
    }

    public AutoLineFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Conversion runs before readAttributes; otherwise the pixel values from XML would be
        // scaled by density a second time.
        convertDimensionsToPx();
        readAttributes(attrs);
    }

    public AutoLineFeedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        convertDimensionsToPx();
        readAttributes(attrs);
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 1 dp at density 2.75 gives 3.25,
     * so 3 px.
     */
    public static int dpToPx(Context ctx, float dp) {
        // Get the screen's density scale
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }

}
