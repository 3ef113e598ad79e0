/*
 * Supplies the two pages of the grab-list pager and their tab titles. Each page fragment is
 * created the first time it is asked for and stored on the owning GrabListFragment. Later getItem
 * calls return that same instance, and the owner can reach it directly.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GrabListPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"抢单列表", "待抢订单"};
    final GrabListFragment grabFragment;

    GrabListPagerAdapter(GrabListFragment grabFragment, FragmentManager fm) {
        super(fm);
        this.grabFragment = grabFragment;
    }

    @Override
    public int getCount() {
        // The title array fixes the page count at two, so getItem must handle indexes 0 and 1.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                if (grabFragment.realTimeGrabListFragment == null)
                    grabFragment.realTimeGrabListFragment = new RealTimeGrabListFragment();
                return grabFragment.realTimeGrabListFragment;
            }

            case 1: {
                if (grabFragment.badOrderListFragment == null)
                    grabFragment.badOrderListFragment = BadOrderListFragment.newInstance();
                return grabFragment.badOrderListFragment;
            }

            default:
                // Only reached for an index outside the title array, where getPageTitle would also
                // fail.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
