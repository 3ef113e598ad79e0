/*
 * Draws a progress ring and a text label just below the last attached row of a RecyclerView, by
 * overriding the draw hook a of the base class b_2. Each call advances the arc, so the ring moves
 * only as often as the list is redrawn.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载更多时显示圆形加载进度条
 *
 */

public class CircleProgressDecoration extends com.lhh.ptrrv.library.a.a.b_2 {
    private int circleRadius = 25;
    private int progress = 30;
    private int circleOffset = 70;
    private Paint paint = new Paint();
    private RectF bounds = new RectF();

    public CircleProgressDecoration(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void a(Canvas c, RecyclerView parent) {
        super.a(c, parent);
        // Advances 5 per draw. Starting from 30 it reaches 100 after 14 calls and wraps to 0.
        // Every value stays a multiple of 5, so the equality check is always reached.
        progress += 5;
        if (progress == 100) progress = 0;
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        View lastChild = parent.getChildAt(parent.getChildCount() - 1);
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) lastChild.getLayoutParams();
        // The vertical centre sits below the last child's bottom edge and bottom margin, offset by
        // half of a().
        int cy = lastChild.getBottom() + params.bottomMargin + a() / 2;
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);

        int cx = (right - left) / 2;
        //绘制背景圆
        c.drawCircle(cx - circleOffset, cy, circleRadius, paint);
        paint.setColor(Color.GREEN);
        bounds.set(cx - circleOffset - circleRadius, cy - circleRadius, cx - circleOffset + circleRadius, cy + circleRadius);
        //绘制进度圆弧
        c.drawArc(bounds, -90, (float) progress / 100 * 360, false, paint);
        // reset clears the stroke style so the label is drawn filled. It also clears anti-aliasing
        // and colour, which is why the paint is set up again at the start of every call.
        paint.reset();
        paint.setStrokeWidth(3);
        paint.setTextSize(40);
        paint.setColor(Color.BLACK);
        c.drawText(b(), cx, cy + 10, paint);
    }


}
