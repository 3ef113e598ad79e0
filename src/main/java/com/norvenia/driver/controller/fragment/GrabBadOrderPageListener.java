/*
 * When the grab-list pager settles on its second page, this posts a GrabNoCarOrderSuccessEventBean
 * on the default EventBus, saves the string "false" under ConfigKey.BAD_ORDER, and calls the tab
 * strip with index 1. Scroll callbacks do nothing.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.view.ViewPager;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import com.norvenia.driver.bean.event.GrabNoCarOrderSuccessEventBean;

import org.greenrobot.eventbus.EventBus;

class GrabBadOrderPageListener implements ViewPager.OnPageChangeListener {

    final GrabListFragment fragment;

    GrabBadOrderPageListener(GrabListFragment grabListFragment) {
        fragment = grabListFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 1 is the page that GrabListPagerAdapter fills with BadOrderListFragment.
        if (position == 1) {
            EventBus.getDefault().post(new GrabNoCarOrderSuccessEventBean());
            ConfigUtils.saveConfig(fragment.getContext(), ConfigKey.BAD_ORDER, "false");  //去除坏单提醒
            fragment.tabLayout.a(1, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
