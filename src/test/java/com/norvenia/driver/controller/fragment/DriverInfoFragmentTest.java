/*
 * Logs in driver 1001, selects MainActivity's third tab and checks DriverInfoFragment. Figures
 * from the server fill its text views. Each entry opens its page: a WebViewActivity with a title
 * and a URL that carries did=1001, the history and tokens screens, or a turnover pop-up closed by
 * its close item. Started intents are popped in click order, so every click is checked before the
 * next one.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.HistoryOrderListActivity;
import com.norvenia.driver.activity.TokensListActivity;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.controller.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoFragmentTest {
    @Test
    public void figuresShowAndEntriesOpenTheirPages() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // Gives the first recent activity a percent-encoded path, so the test can show the app
        // keeps that encoding and only appends its query.
        TestSupport.server().data.root.getAsJsonArray("recentActivity").get(0).getAsJsonObject()
                .addProperty("url", "http://h5.freightco.example/build/driver/%E5%86%AC.html");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        DriverInfoFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last DriverInfoFragment found; if none exists, the getView call below
            // throws.
            fragment = f instanceof DriverInfoFragment ? (DriverInfoFragment) f : fragment;
        }
        View page = fragment.getView();
        // The name and the first action-bar title are filled only once the data has loaded, so
        // both are polled before the figures are read.
        TestSupport.waitFor(() -> "张建国".equals(((TextView) page.findViewById(R.id.tv_driver_name)).getText().toString())
                && "邀请好友来开车".equals(((TextView) page.findViewById(R.id.tv_action_bar_item_title1)).getText().toString()));
        assertEquals("正常接单", text(page, R.id.tv_driver_status));
        assertEquals("黄金司机", text(page, R.id.tv_level_desc));
        assertEquals("320.0", text(page, R.id.tv_today_income));
        assertEquals("5", text(page, R.id.tv_today_token));
        assertEquals("0.96", text(page, R.id.tv_turnover_rate));
        assertEquals("98", text(page, R.id.tv_service_points));
        assertEquals("4.9", text(page, R.id.tv_score));
        assertEquals("已服务: 233单", text(page, R.id.tv_total_orders_count));
        assertTrue(TestSupport.texts(page.findViewById(R.id.gv_driver_home)).containsAll(java.util.Arrays.asList("我的钱包", "奖惩记录")));

        page.findViewById(R.id.ll_driver_level).performClick();
        assertPage(app, "司机等级", "introduction_of_gold.html?did=1001&");
        page.findViewById(R.id.ll_service_points).performClick();
        assertPage(app, "服务分明细", "reward_punishment.html?did=1001&");
        page.findViewById(R.id.ll_driver_score).performClick();
        assertPage(app, app.getString(R.string.myinfo_customer_grade), "customer_grade?did=1001&");
        GridView home = page.findViewById(R.id.gv_driver_home);
        // Item clicks pass child 0 of each grid, so the grids must already be laid out with their
        // items.
        home.performItemClick(home.getChildAt(0), 0, 0);
        assertPage(app, "我的钱包", "my_wallet.html?did=1001&");
        GridView channels = page.findViewById(R.id.gv_common_channel);
        channels.performItemClick(channels.getChildAt(0), 0, 0);
        // The channel URL keeps its encoded path as seeded and gets the did query appended after
        // it.
        assertPage(app, "冬季安全月", "/%E5%86%AC.html?did=1001&");
        page.findViewById(R.id.tv_total_orders_count).performClick();
        assertEquals(HistoryOrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.ll_today_token).performClick();
        Intent tokens = shadowOf(app).getNextStartedActivity();
        assertEquals(TokensListActivity.class.getName(), tokens.getComponent().getClassName());

        page.findViewById(R.id.ll_turnover_rate).performClick();
        View popup = popupRoot();
        assertTrue(TestSupport.texts(popup).contains("关闭"));
        popup.findViewById(R.id.close_item).performClick();
        TestSupport.waitFor(() -> !popup.isAttachedToWindow());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void assertPage(Application app, String title, String urlPart) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("PAGE_TITLE"));
        String url = intent.getStringExtra("Url");
        // The URL is the failure message. A single '?' means the parameters were appended without
        // opening a second query: "…my_wallet.html?did=1001&…" passes, while "…?a=1?did=…" fails.
        assertTrue(url, url.contains(urlPart) && url.indexOf('?') == url.lastIndexOf('?'));
    }

    /** The root view of the pop-up window on screen. */
    private static View popupRoot() {
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        List<View> popups = new ArrayList<>();
        for (String name : wm.getViewRootNames()) {
            if (name.startsWith("PopupWindow")) {
                popups.add(wm.getRootView(name));
            }
        }
        // Exactly one pop-up must be attached, so a window left over from an earlier click fails
        // here.
        assertEquals(1, popups.size());
        return popups.get(0);
    }
}
