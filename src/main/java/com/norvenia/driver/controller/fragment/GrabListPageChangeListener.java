/*
 * Sends a MobclickAgent analytics event, using the fragment's context, each time the grab-list
 * pager settles on a page.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class GrabListPageChangeListener implements ViewPager.OnPageChangeListener {
    final GrabListFragment fragment;

    GrabListPageChangeListener(GrabListFragment grabListFragment) {
        fragment = grabListFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the real-time grab list and position 1 the bad-order list, and each has
        // its own event name. Any other index sends nothing.
        switch (position) {
            case 0:
                MobclickAgent.onEvent(fragment.getContext(), "pagewaitList");
                break;
            case 1:
                MobclickAgent.onEvent(fragment.getContext(), "pagewaitList_daiqiang");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
