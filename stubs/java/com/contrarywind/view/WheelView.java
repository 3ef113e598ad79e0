// Stand-in for the wheel picker's WheelView: a vertical wheel over an adapter's items. It draws the current
// item in the middle between two divider lines with its neighbours above and below, follows the finger by
// whole rows, and tells its listener the index it was left on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's wheel, this one draws its rows flat, with no curved perspective, and a
 * released drag snaps back at once, with no fling or smooth scroll.
 */
public class WheelView extends View {

    /** Rows shown: by default the current one and two on each side. */
    private int visibleRows = 5;
    /** Row height as a multiple of the text size. */
    private float lineSpacingMultiplier = 2f;

    private c.h.a.a_2 adapter;
    private c.h.c.b_2 onItemSelectedListener;
    private boolean cyclic = true;
    private int gravity = Gravity.CENTER;
    private int currentItem;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Finger travel not yet turned into whole rows, in pixels. */
    private float dragOffset;
    private float lastTouchY;
    private float totalTravel;
    private int itemAtTouchDown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    public void setAdapter(c.h.a.a_2 adapter) {
        this.adapter = adapter;
        d();
    }

    public c.h.a.a_2 getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(c.h.c.b_2 listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Horizontal placement of the item texts: Gravity.LEFT, RIGHT or CENTER. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /**
     * The library's wheel turns an even count into an odd one by adding one; here any count of at
     * least one is kept as given.
     */
    public void setItemsVisibleCount(int count) {
        visibleRows = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count > 0) {
            currentItem = cyclic ? wrap(index, count) : Math.max(0, Math.min(index, count - 1));
        } else {
            currentItem = Math.max(0, index);
        }
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Re-reads the adapter after its items changed: keeps the current index inside the new count. */
    public void d() {
        int count = itemCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.a();
    }

    private static int wrap(int index, int count) {
        int wrapped = index % count;
        return wrapped < 0 ? wrapped + count : wrapped;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private float rowHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(textOf(i)));
        }
        int wantedWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(rowHeight() * visibleRows) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, dividerPaint);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int reach = visibleRows / 2 + 1;
        for (int offset = -reach; offset <= reach; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + offset * rowHeight + dragOffset;
            String text = textOf(index);
            textPaint.setColor(Math.abs(y - centerY) < rowHeight / 2 ? textColorCenter : textColorOut);
            float width = textPaint.measureText(text);
            float x;
            switch (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - width;
                    break;
                default:
                    x = (getWidth() - width) / 2;
                    break;
            }
            canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        float rowHeight = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                totalTravel = 0;
                itemAtTouchDown = currentItem;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                totalTravel += Math.abs(dy);
                dragOffset += dy;
                // Dragging down brings the earlier items to the middle.
                while (dragOffset > rowHeight / 2) {
                    if (!cyclic && currentItem == 0) {
                        dragOffset = rowHeight / 2;
                        break;
                    }
                    currentItem = cyclic ? wrap(currentItem - 1, itemCount()) : currentItem - 1;
                    dragOffset -= rowHeight;
                }
                while (dragOffset < -rowHeight / 2) {
                    if (!cyclic && currentItem == itemCount() - 1) {
                        dragOffset = -rowHeight / 2;
                        break;
                    }
                    currentItem = cyclic ? wrap(currentItem + 1, itemCount()) : currentItem + 1;
                    dragOffset += rowHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                // A tap only calls performClick here; the library's wheel also scrolls a tapped
                // row that is off centre into the middle.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && totalTravel < rowHeight / 4) {
                    performClick();
                }
                if (currentItem != itemAtTouchDown && onItemSelectedListener != null) {
                    // The listener runs at once on lift, and only when the index differs from the
                    // one at touch down; the library's wheel calls it after its settling scroll
                    // ends.
                    onItemSelectedListener.a(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
