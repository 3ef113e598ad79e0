/*
 * Single-line TextView that scrolls its text horizontally in a loop using its own linear Scroller.
 * start measures text width plus view width and scrolls from currentX. computeScroll, run during
 * drawing, sees when a pass ends without stop and calls reset, which restarts from off the left
 * edge. stop records the current x so the next start resumes there.
 */
package com.norvenia.driver.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

public class MarqueeView extends TextView {

    int textWidth;

    private Scroller scroller;
    /**
     * Only the first start uses the first-run formula, and reset also reads this flag to pick -30
     * or minus the view width.
     */
    private boolean firstRun = true;
    /**
     * Milliseconds for a full textWidth pass after the first run, scaled by the fraction of
     * textWidth still to scroll.
     */
    private int duration = 10000;
    private int currentX = 0;

    public static float measureTextWidth(TextView textView) {
        Paint paint = textView.getPaint();
        if (paint == null) {
            paint = new Paint();
        }
        return paint.measureText("" + textView.getText());
    }

    private int measureScrollLength() {
        TextPaint textPaint = getPaint();
        android.graphics.Rect targetRect = new android.graphics.Rect();
        String text = this.getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), targetRect);
        // Text bounds width plus view width, e.g. text 400 px in a 300 px view gives 700.
        return targetRect.width() + getWidth();
    }

    private boolean stopped = true;

    private static final String TAG = "com.norvenia.driver.view.MarqueeView";

    public void stop() {
        if (scroller == null)
            return;
        if (stopped)
            return;
        stopped = true;
        // Keeping currX lets the next start continue from the same place.
        currentX = scroller.getCurrX();
        scroller.abortAnimation();
    }

    public void start() {
        if (!stopped) {
            return;
        }
        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);
        textWidth = measureScrollLength();
        int distance;
        int duration;
        if (firstRun) {// 第1次运行
            // E.g. textWidth 700, view 300, currentX 0: distance (700-300)*5 = 2000, duration
            // 2000*5000/4200 = 2380 ms.
            distance = (textWidth - (getWidth() + currentX)) * 5;
            duration = (int) (distance * 5000.0F / (this.textWidth * 6));
            firstRun = false;
        } else {
            // 不是第1次在此运行
            distance = textWidth - (getWidth() + currentX);
            // E.g. textWidth 700, view 300, currentX -300: distance 700, duration 10000*700/700 =
            // 10000 ms.
            duration = (int) (this.duration * (float) distance / textWidth);
        }
        measureTextWidth(this);
        setVisibility(View.VISIBLE);
        scroller.startScroll(currentX, 0, distance, 0, duration);
        stopped = false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null)
            return;
        // stop sets stopped before aborting, so only a pass that ended on its own restarts the
        // loop.
        if (scroller.isFinished() && (!stopped)) {
            reset();
        }
    }

    public void reset() {
        if (firstRun) {
            this.currentX = -30;
        } else {
            this.currentX = getWidth() * -1;
        }
        // start returns early unless stopped is true, so it must be set before the restart.
        stopped = true;
        start();
    }

    public int getRndDuration() {
        return duration;
    }

    public void setRndDuration(int duration) {
        this.duration = duration;
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(null);
        // Stays hidden until start makes it visible.
        setVisibility(View.INVISIBLE);
    }

    public boolean isStopped() {
        return stopped;
    }

}
