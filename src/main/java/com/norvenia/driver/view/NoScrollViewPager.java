/*
 * ViewPager whose swiping can be turned off. With noScroll set, both touch interception and touch
 * handling return false without calling the ViewPager versions, so drags never change the page.
 * setCurrentItem still moves pages from code. The scrollTo and setCurrentItem overrides only
 * delegate.
 */
package com.norvenia.driver.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Class to implement no sliding screen
 */
public class NoScrollViewPager extends ViewPager {
    // 是否可以滑动
    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /*
    * 是否拦截滑动事件
    * @paramn 手势滑动
    * */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Never intercepting leaves the whole touch stream to the child views.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /*
    * 是否响应滑动事件
    * @paramn 手势滑动
    * */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Not consuming the event hands it back to the parent instead of paging.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * Takes effect from the next touch event; the default false keeps normal swiping.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
