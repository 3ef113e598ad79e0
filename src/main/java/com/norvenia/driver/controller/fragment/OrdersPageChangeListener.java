/*
 * Logs an analytics event when MyOrdersFragment's pager settles on its first or second page. Other
 * positions and all scroll callbacks are ignored.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.view.ViewPager;

class OrdersPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrdersFragment ordersFragment;

    OrdersPageChangeListener(MyOrdersFragment fragment) {
        ordersFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The event names are fixed strings, so changing one starts a separate series of events.
        switch (position) {
            case 0:
                com.umeng.analytics.MobclickAgent.onEvent(ordersFragment.getContext(), "pageCurrList_page_today");
                break;
            case 1:
                com.umeng.analytics.MobclickAgent.onEvent(ordersFragment.getContext(), "pageCurrList_btn_hisorderlist");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
