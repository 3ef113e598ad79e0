/*
 * Reconfigures the main screen's title bar whenever a tab is picked. It switches the view pager,
 * sets which left and right controls show for that tab, attaches new click handlers to them, and
 * finally sets the title from the titles array by tab position. Tabs 0 and 1 show the "my
 * messages" text depending on the OPEN_IM config value. Tab 1 also asks for a current order list
 * refresh over EventBus, and tab 2 shows the settings and notice buttons.
 */
package com.norvenia.driver.controller.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.support.design.widget.TabLayout;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.event.RequestCurrentOrderListDataEventBean;
import com.norvenia.driver.controller.fragment.WebViewFragment2;

import app.config.ConfigKey;
import app.config.ConfigUtils;

class MainTabSelectedListener implements TabLayout.OnTabSelectedListener{
    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Passing false disables the smooth-scroll animation, so the page jumps straight to the
        // tab.
        activity.viewPager.setCurrentItem(tab.getPosition(), false);
        switch (tab.getPosition()) {
            case 0:
                activity.ll_right.setVisibility(VISIBLE);
                activity.right_image.setVisibility(GONE);
                // Shows the message text when the stored OPEN_IM value ends with "1".
                if (ConfigUtils.getConfig(activity.activity, ConfigKey.OPEN_IM).endsWith("1")) {
                    activity.mRightText.setVisibility(VISIBLE);
                    activity.mRightText.setText("我的消息");
                } else
                    activity.mRightText.setVisibility(GONE);
                activity.ctlMessage.setVisibility(GONE);
                
                // When the first page is a web fragment, the left image becomes a refresh button
                // that reloads it; otherwise the left title shows only when showLeftTitle is set.
                if (activity.pagerAdapter.getItem(0) instanceof WebViewFragment2) {
                    activity.mLeftTitle.setVisibility(GONE);
                    activity.leftImg.setVisibility(VISIBLE);
                    activity.leftImg.setImageResource(R.drawable.common_leftbar_barbutton);
                    activity.leftImg.setOnClickListener(new RefreshClickListener(this));
                } else {
                    if(activity.showLeftTitle){
                        activity.mLeftTitle.setVisibility(VISIBLE);
                    }else {
                        activity.mLeftTitle.setVisibility(GONE);
                    }
                    activity.leftImg.setVisibility(GONE);
                }
                break;
            case 1:
                activity.ll_right.setVisibility(VISIBLE);
                activity.mLeftTitle.setVisibility(GONE);
                //开启IM时显示"我的消息"
                if (ConfigUtils.getConfig(activity.activity, ConfigKey.OPEN_IM).equals("1")) {
                    activity.mRightText.setVisibility(VISIBLE);
                    activity.mRightText.setText("我的消息");
                } else {
                    activity.mRightText.setVisibility(GONE);
                }
                activity.right_image.setVisibility(GONE);
                activity.ctlMessage.setVisibility(GONE);
                activity.leftImg.setVisibility(GONE);
                // Only tab 1 sets a listener on the whole right container; tab 0 sets none, so
                // there the container keeps whatever listener was attached before.
                activity.ll_right.setOnClickListener(new MessageClickListener(this));
                //刷新当前订单列表
                org.greenrobot.eventbus.EventBus.getDefault().post(new RequestCurrentOrderListDataEventBean(null));
                com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "pageCurrList");
                break;
            case 2:
                activity.ll_right.setVisibility(GONE);
                activity.mRightText.setVisibility(GONE);
                activity.right_image.setVisibility(GONE);
                activity.mLeftTitle.setVisibility(GONE);
                activity.leftImg.setVisibility(VISIBLE);
                activity.leftImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_shezhi));
                activity.leftImg.setOnClickListener(new SettingsClickListener(this));
                activity.ctlMessage.setVisibility(VISIBLE);
                activity.ctlMessage.setOnClickListener(new NoticeClickListener(this));
                com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "pageUserInfo");
                break;
        }
        // Runs for every position, so titles needs an entry for each tab; positions outside 0 to 2
        // change only the pager and the title.
        activity.mTitle.setText(activity.titles[tab.getPosition()]);
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        
    }
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        
    }
}
