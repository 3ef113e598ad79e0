/*
 * Hosts the order grab screen: a tab strip over a paging view whose pages come from
 * GrabListPagerAdapter. Between onAttach and onDetach the fragment is registered on the default
 * EventBus for new bad-order events and action events. On resume and on a new bad-order event it
 * calls the tab strip's a(1, true) when the BAD_ORDER config is "true", and each resume requests
 * the daily tips.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.request.DriverRequester;
import app.config.ConfigKey;
import app.config.ConfigUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.ConfigModelBean;
import com.norvenia.driver.bean.NewBadOrderEventBean;
import com.norvenia.driver.bean.event.ActionEventBean;
import com.norvenia.driver.component.CustomViewPager;
import com.norvenia.driver.dialog.EveryDayTipsDialogFragment;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;
import com.longsh.longshlibrary.PagerSlidingTabStrip;

import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 */
public class GrabListFragment extends Fragment {

    public static final int GRAB_LIST_MESSAGE_WHAT = 67089;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    RealTimeGrabListFragment realTimeGrabListFragment;
    BadOrderListFragment badOrderListFragment;
    EveryDayTipsDialogFragment everyDayTipsDialogFragment;

    public GrabListFragment() {
        // Required empty public constructor
    }

    public static GrabListFragment newInstance() {
        GrabListFragment fragment = new GrabListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach; the two calls must stay paired, or
        // EventBus keeps a reference to the fragment after it leaves its activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {

        super.onAttachFragment(childFragment);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding happens here so tabLayout and viewPager are set before onViewCreated and
        // onResume use them.
        View v = inflater.inflate(R.layout.fragment_grab_list, container, false);
        //初始化 ButterKnife
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(NewBadOrderEventBean eventBean) {
        // The config value is compared with the literal "true", so any other text leaves the tabs
        // unchanged.
        if (ConfigUtils.getConfig(getContext(), ConfigKey.BAD_ORDER).equals("true")) {
            tabLayout.a(1, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConfigUtils.getConfig(this.getContext(), ConfigKey.BAD_ORDER).equals("true")) {
            tabLayout.a(1, true);
        }

        // Daily tips are requested on every resume; EveryDayTipsCallback receives the response.
        DriverRequester.getInstance(this.getContext()).requestEveryDayTips(new EveryDayTipsCallback(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pager gets its adapter before the tab strip is attached to it.
        viewPager.setAdapter(new GrabListPagerAdapter(this, getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new GrabListPageChangeListener(this));

        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int rawUnderlineHeight = 5;
        // Converts 5 dp to pixels for the current density, for example 10 px at density 2.0.
        tabLayout.setIndicatorHeight(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, rawUnderlineHeight, dm));

        tabLayout.setIndicatorColorResource(R.color.white);
        tabLayout.setIndicatorinFollowerTv(true); //是否开启跟随text的box
        tabLayout.setMsgToastPager(true);

        tabLayout.setTextColor(Color.parseColor("#ffffff"));
        int defaultTextSize = 15;
        // 15 sp is scaled by the font scale and density and then truncated to int: at a scaled
        // density of 3.0 this is 45 px.
        tabLayout.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, dm));
        tabLayout.setSelectedTextColorResource(R.color.white);
        // Zero dp gives a zero-height underline.
        tabLayout.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm));
        tabLayout.setTabBackground(0);
        tabLayout.setShouldExpand(true);

        // This listener is set on the tab strip and is separate from the one added to the pager
        // above.
        tabLayout.setOnPageChangeListener(new GrabBadOrderPageListener(this));
    }

    @Subscribe
    public void onEventMainThread(ActionEventBean eventBean) {
        ConfigModelBean configModelBean =
                (ConfigModelBean) PreferenceStore.getInstance(getContext()).get(PrefKey.GROUBLE_CONFIG);
        // The screen is locked only when the message code matches and OpenBadList is 0. It then
        // selects the first page, turns off swiping and hides the tabs; nothing in this class
        // turns them back on.
        if (eventBean.getMessage().what == GRAB_LIST_MESSAGE_WHAT && configModelBean.getOpenBadList() == 0) {
            viewPager.setCurrentItem(0);
            viewPager.setPagingEnabled(false);
            tabLayout.setVisibility(View.GONE);
        }
    }
}
