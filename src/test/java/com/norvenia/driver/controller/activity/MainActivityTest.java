/*
 * Checks the main screen for approved driver 1001. It has three tabs, backed by the grab list, my
 * orders and driver info fragments, a title that follows the selected tab, and header buttons that
 * open the chat list and the settings. It then checks that the screen answers the implicit action
 * MainActivity, and that a new intent carrying the DriverGetMoney.TAG extra moves the pager to the
 * current orders tab. The controller is kept so that newIntent reaches the same activity instance.
 */
package com.norvenia.driver.controller.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.fragment.GrabListFragment;
import com.norvenia.driver.controller.fragment.MyOrdersFragment;
import com.norvenia.driver.controller.fragment.DriverInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jiguang.chat.activity.ConversationListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void approvedDriverSeesThreeTabsAndHeaderEntries() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestSupport.waitFor(() -> true);

        assertEquals(3, activity.tabLayout.getTabCount());
        assertTrue(activity.pagerAdapter.getItem(0) instanceof GrabListFragment);
        assertTrue(activity.pagerAdapter.getItem(1) instanceof MyOrdersFragment);
        assertTrue(activity.pagerAdapter.getItem(2) instanceof DriverInfoFragment);
        assertEquals("抢单", activity.mTitle.getText().toString());

        activity.ll_right.performClick();
        assertEquals(ConversationListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Selecting tab index 2 must move the pager and switch the title; the left header image
        // then opens settings.
        activity.tabLayout.getTabAt(2).select();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("我的", activity.mTitle.getText().toString());
        activity.leftImg.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ResolveInfo byAction = app.getPackageManager().resolveActivity(new Intent("MainActivity"), 0);
        assertEquals(MainActivity.class.getName(), byAction.activityInfo.name);
        // Only the presence of the extra matters here; its value is an empty string.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra(DriverGetMoney.TAG, ""));
        assertEquals(MainActivity.TAB_CURRENT_ORDERS, activity.viewPager.getCurrentItem());
        assertEquals("当前订单", activity.mTitle.getText().toString());
    }
}
