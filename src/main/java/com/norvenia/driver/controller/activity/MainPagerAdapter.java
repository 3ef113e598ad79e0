/*
 * Supplies MainActivity's pager with one page per entry in activity.titles and uses those entries
 * as page titles. Fragments are built lazily and cached in MainActivity fields, so repeated
 * getItem calls for a position reuse one instance. Page 0 depends on the driver registration
 * state. Any state other than 2 shows the join web page and turns the title bar's left side into a
 * back icon; state 2 shows the grab list.
 */
package com.norvenia.driver.controller.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.fragment.DriverInfoFragment;
import com.norvenia.driver.controller.fragment.GrabListFragment;
import com.norvenia.driver.controller.fragment.MyOrdersFragment;
import com.norvenia.driver.controller.fragment.WebViewFragment2;
import app.util.AppPrefs;

class MainPagerAdapter extends FragmentStatePagerAdapter {

    final MainActivity activity;

    MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment p = null;
        // Positions other than 0, 1 and 2 reach default and return null.
        switch (i) {
            case 0:
                //我要加盟
                if (AppPrefs.getDriverRegState(activity.context) != 2) {
                    if (activity.joinFragment == null) {
                        activity.joinFragment = WebViewFragment2.newInstance("http://driver.example/Driver/join_step");
                    }
                    // These title-bar changes run as a side effect of building page 0, with the
                    // back icon wired to the join page's own goBack.
                    activity.mLeftTitle.setVisibility(View.GONE);
                    activity.leftImg.setVisibility(View.VISIBLE);
                    activity.leftImg.setImageResource(R.drawable.common_leftbar_barbutton);
                    activity.leftImg.setOnClickListener(new JoinStepBackClickListener(this));
                    p = activity.joinFragment;
                } else {
                    if (activity.grabListFragment == null) {
                        activity.grabListFragment = GrabListFragment.newInstance();
                    }
                    p = activity.grabListFragment;
                }
                break;
            case 1:
                //我的订单
                if (activity.myOrdersFragment == null) {
                    activity.myOrdersFragment = new MyOrdersFragment();
                }
                p = activity.myOrdersFragment;
                break;
            case 2:
                if (activity.driverInfoFragment == null) {
                    activity.driverInfoFragment = DriverInfoFragment.newInstance();
                }
                p = activity.driverInfoFragment;
                break;
            default:
                break;
        }
        return p;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
        // page 0 is chosen again from the current registration state.
        return POSITION_NONE;
    }
}
