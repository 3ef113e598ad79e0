/*
 * Supplies MyOrdersFragment's two order pages. Each page fragment is created on its first request
 * and kept in a MyOrdersFragment field, so later calls return the same instance. Position 0 is a
 * TodayOrderListFragment kept in pagerAdapter, and position 1 is an OrderList2Fragment kept in
 * orderList2Fragment.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OrdersPagerAdapter extends FragmentPagerAdapter {
    final MyOrdersFragment ordersFragment;
    /**
     * The array length sets getCount, so adding a title also needs a matching case in getItem.
     */
    private String[] titles = new String[] { "待服务", "已完成" };

    OrdersPagerAdapter(MyOrdersFragment fragment, FragmentManager fm) {
        super(fm);
        ordersFragment = fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (ordersFragment.pagerAdapter == null) {
                    ordersFragment.pagerAdapter = new TodayOrderListFragment();
                }
                return ordersFragment.pagerAdapter;
            case 1:
                if (ordersFragment.orderList2Fragment == null) {
                    ordersFragment.orderList2Fragment = new OrderList2Fragment();
                }
                return ordersFragment.orderList2Fragment;
            // No position above 1 is requested while getCount returns 2. getPageTitle has no such
            // fallback and throws for an index outside titles.
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
