/*
 * Elapsed-time TextView. start records a start time and shows it at once. After that, each tick
 * reschedules the next one through CountdownTickRunnable for as long as running is true. Every
 * tick measures from startMillis against server-adjusted time, writes the time as HH:MM:SS and
 * passes the elapsed milliseconds to the listener.
 */
package com.norvenia.driver.view.addsecond;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import java.util.Locale;

/**
 * 等待计时：从开始时间起每秒显示已过去的时长（时:分:秒），并回调已过去的毫秒数。
 * Times are on the server's clock (local time less ConfigKey.DIFERENCETIME seconds).
 */
public class MyCountdownView extends TextView {
    private static final long TICK_MILLIS = 1000L;

    private final Runnable tickTask = new CountdownTickRunnable(this);
    private long startMillis;
    /**
     * Package-visible so CountdownTickRunnable can read it. Setting it to false ends the chain of
     * ticks.
     */
    boolean running;
    private OnCountdownFinishListener listener;

    public MyCountdownView(Context context) {
        super(context);
    }

    public MyCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnCountdownFinishListener {
        /**
         * @param elapsedMillis 开始后已过去的毫秒数
         */
        void onCountdownTick(long elapsedMillis);
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.listener = listener;
    }

    /**
     * @param startMillis 开始时间（毫秒，服务器时间）
     */
    public void start(long startMillis) {
        this.startMillis = startMillis;
        running = true;
        // Clearing any queued tick first keeps a single chain running, even when start is called
        // again.
        removeCallbacks(tickTask);
        tick();
    }

    public void stop() {
        running = false;
        removeCallbacks(tickTask);
    }

    public void applyConfig(CountdownConfig config) {
        if (config.textColor != null) {
            setTextColor(config.textColor);
        }
    }

    /**
     * 当前时间（毫秒，服务器时间）
     */
    public long getNowTime() {
        long now = System.currentTimeMillis();
        try {
            // DIFERENCETIME is read as whole seconds, so "5" gives now minus 5000 ms. A missing or
            // non-numeric value lands in the catch, and local time is used instead.
            return now - Long.parseLong(ConfigUtils.getConfig(getContext(), ConfigKey.DIFERENCETIME)) * 1000L;
        } catch (Exception e) {
            return now;
        }
    }

    void tick() {
        // A start time in the future is clamped to 0 and shows as 00:00:00.
        long elapsed = Math.max(0, getNowTime() - startMillis);
        long seconds = elapsed / 1000;
        // For example, 3,725,000 ms is 3725 s and shows as 01:02:05. Hours do not wrap, so 100
        // hours shows as 100:00:00.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
        if (listener != null) {
            listener.onCountdownTick(elapsed);
        }
        // The next tick is posted one second later, but only while running is true.
        if (running) {
            postDelayed(tickTask, TICK_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are dropped when the view leaves the window, so a detached view stops
        // updating.
        removeCallbacks(tickTask);
        super.onDetachedFromWindow();
    }
}
