/*
 * Hosts the orders screen, which is a ViewPager of order pages under a sliding tab strip. In
 * onViewCreated the pager gets an OrdersPagerAdapter built on the child fragment manager. The
 * strip is linked to the pager, given an OrdersPageChangeListener, and then styled.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

public class MyOrdersFragment extends Fragment{
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    OrderList2Fragment orderList2Fragment;
    TodayOrderListFragment pagerAdapter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_my_orders,
                container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used because the pages sit inside this fragment. Binding
        // in onCreateView must already have set viewPager.
        viewPager.setAdapter(new OrdersPagerAdapter(this, getChildFragmentManager()));
        // The adapter is set first, because the strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new OrdersPageChangeListener(this));
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // dp values are converted to pixels with the screen metrics. For example, 2 dp at a
        // density of 3.0 gives a 6-pixel indicator.
        tabLayout.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
        tabLayout.setIndicatorColorResource(R.color.actionbar_blue_bg);
        tabLayout.setIndicatorinFollowerTv(false);
        tabLayout.setMsgToastPager(true);
        // The float result is truncated to an int. For example, 14 sp at a scaled density of 2.75
        // is 38.5 and is set as 38.
        tabLayout.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics));
        tabLayout.setSelectedTextColorResource(R.color.actionbar_blue_bg);
        tabLayout.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabLayout.setTabBackground(0);
        tabLayout.setShouldExpand(true);
    }
}
