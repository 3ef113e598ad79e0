/*
 * A ViewPager whose swiping can be turned off. With pagingEnabled false, both touch methods return
 * false, so the pager neither intercepts nor consumes touches and pages change only through calls
 * such as setCurrentItem.
 */
package com.norvenia.driver.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止viewPager左右滑动切页
 */

public class CustomViewPager extends ViewPager {
    /**
     * Starts true, so the pager acts as a plain ViewPager until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled=true;
    public CustomViewPager (Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(pagingEnabled){
            return super.onInterceptTouchEvent( ev);
        }else{
            return false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(pagingEnabled){
            return super.onTouchEvent( ev);
        }else{
            return false;
        }
    }
    public void setPagingEnabled(boolean enabled){
        this.pagingEnabled=enabled;
    }
}
