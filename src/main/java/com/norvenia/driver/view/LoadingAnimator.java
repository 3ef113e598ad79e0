/*
 * ImageView that drives its drawable as an AnimationDrawable. start and stop post runnables to the
 * view's message queue instead of acting at once. Each call first removes the opposite pending
 * task, so after quick start/stop sequences only the last request's task is still queued.
 */
package com.norvenia.driver.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadingAnimator extends ImageView {

    /**
     * One instance each for the view's lifetime, so removeCallbacks matches the same objects that
     * post queued.
     */
    private final Runnable startTask = new ShowLoadingRunnable(LoadingAnimator.this);
    private final Runnable stopTask = new HideLoadingRunnable(LoadingAnimator.this);

    AnimationDrawable animation;
    boolean running;

    public LoadingAnimator(Context context) {
        super(context);
        initAnimation();
    }

    private void initAnimation() {
        // The drawable set from XML must be an AnimationDrawable, or this cast throws; with no
        // drawable, as with the Context-only constructor, the field stays null.
        animation = (AnimationDrawable) getDrawable();
    }

    public void start() {
        removeCallbacks(stopTask);
        post(startTask);
    }

    public void stop() {
        // running is cleared at once; start() sets it only when its posted task runs.
        running = false;
        removeCallbacks(startTask);

        post(stopTask);
    }

    public boolean isRunning() {
        return running;
    }

    public LoadingAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public LoadingAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation();
    }
}
