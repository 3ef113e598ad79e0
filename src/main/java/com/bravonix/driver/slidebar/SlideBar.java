/*
 * Draws the slide bar itself and handles touches by hand. onTouchEvent moves a square thumb whose
 * side equals the view height, and onDraw paints the drawable at thumbX. On release the code
 * either locks the thumb at the right end or snaps it back. dragging, downX and triggered carry
 * the gesture from one touch event to the next. notifyTriggered calls the listeners synchronously
 * while ACTION_UP is handled.
 */
package com.bravonix.driver.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvenia.driver.R;

/**
 * 滑动确认条：按住左侧滑块拖到右端（超过可滑动距离的 80%）松手即确认，之后停在右端直到 reset()；
 * 不到位时滑块回到左端。确认时依次通知 OnTriggerListener、OnSlideListener 和 OnSlideFinishListener。
 */
public class SlideBar extends View {
    /**
     * The share of maxX the thumb must reach on release. Example: a bar 500 px wide and 100 px
     * tall has maxX 400, so the thumb must be at 320 px or more.
     */
    private static final float TRIGGER_RATIO = 0.8f;

    private final Drawable thumb;
    private float thumbX;
    /**
     * The finger's offset inside the thumb at ACTION_DOWN. Keeping it stops the thumb from jumping
     * so that its left edge sits under the finger.
     */
    private float downX;
    private boolean dragging;
    /**
     * While this is true, onTouchEvent returns false, so every new gesture is refused.
     */
    private boolean triggered;

    private OnTriggerListener onTriggerListener;
    private OnSlideListener onSlideListener;
    private OnSlideFinishListener onSlideFinishListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = ContextCompat.getDrawable(context, R.drawable.icon_slide);
    }

    public interface OnTriggerListener {
        void onTrigger();
    }

    /**
     * Both methods have empty defaults, so a listener can override either one; on a trigger they
     * are called in this order.
     */
    public interface OnSlideListener {
        default void onSlide() {
        }

        default void onSlideComplete() {
        }
    }

    public interface OnSlideFinishListener {
        void onSlideFinish();
    }

    public void setOnTriggerListener(OnTriggerListener listener) {
        this.onTriggerListener = listener;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.onSlideListener = listener;
    }

    public void setOnSlideFinishListener(OnSlideFinishListener listener) {
        this.onSlideFinishListener = listener;
    }

    /**
     * 滑块回到左端，可以再次滑动
     */
    public void reset() {
        triggered = false;
        dragging = false;
        thumbX = 0;
        invalidate();
    }

    private int thumbWidth() {
        // The thumb is square: its width is the view height.
        return getHeight();
    }

    private float maxX() {
        // Clamped at 0, so a bar narrower than it is tall has no travel instead of a negative
        // range.
        return Math.max(0, getWidth() - thumbWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false at ACTION_DOWN refuses the whole gesture, so none of its later events
        // reach this view.
        if (!isEnabled() || triggered) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the right edge is checked: a press at or left of the thumb's right edge
                // starts a drag, and a press further along the track is refused.
                if (event.getX() > thumbX + thumbWidth()) {
                    return false;
                }
                dragging = true;
                downX = event.getX() - thumbX;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamps into 0..maxX. For example, with downX 30 and the finger at 250, the
                    // thumb moves to 220.
                    thumbX = Math.min(maxX(), Math.max(0, event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // maxX() > 0 stops a track with no travel from triggering on every tap, since
                    // 0 >= 0 * 0.8 would otherwise hold.
                    if (maxX() > 0 && thumbX >= maxX() * TRIGGER_RATIO) {
                        // Snaps to the end, so a release at 85% still draws the thumb fully at the
                        // right.
                        thumbX = maxX();
                        triggered = true;
                        invalidate();
                        notifyTriggered();
                    } else {
                        // A short slide goes through reset, which also redraws the thumb at 0.
                        reset();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, such as a parent taking over the touch, returns the thumb
                // to the start.
                reset();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Calls the three listener kinds in a fixed order and skips any that are not set; one bar can
     * have all three.
     */
    private void notifyTriggered() {
        if (onTriggerListener != null) {
            onTriggerListener.onTrigger();
        }
        if (onSlideListener != null) {
            onSlideListener.onSlide();
            onSlideListener.onSlideComplete();
        }
        if (onSlideFinishListener != null) {
            onSlideFinishListener.onSlideFinish();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumb != null) {
            // thumbX is cut down to whole pixels for the drawable's bounds.
            int left = (int) thumbX;
            thumb.setBounds(left, 0, left + thumbWidth(), getHeight());
            thumb.draw(canvas);
        }
    }
}
