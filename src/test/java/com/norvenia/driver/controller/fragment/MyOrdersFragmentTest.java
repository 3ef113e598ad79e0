/*
 * Hosts MyOrdersFragment in a plain FragmentActivity after driver 1001 logs in. The first pager
 * page holds nine current orders, 2005 to 2013, and the second holds two finished ones. Tapping a
 * row opens the screen for that order's state. The second test sets the page size to 4 and loads
 * pages through OrderListLoadMoreListener, reaching 4, then 8, then 9 orders. Lists are compared
 * after sorting because the test does not check display order.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.CurrentlyOrderRevenueActivity;
import com.norvenia.driver.activity.HistoryOrderDetailActivity;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.controller.activity.DriverGetMoney5000;
import com.norvenia.driver.controller.activity.OrderFlowDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersFragmentTest {
    /**
     * Sorted ascending so it can be compared with sorted() output.
     */
    private static final List<String> ALL = Arrays.asList("2005", "2006", "2007", "2008", "2009", "2010", "2011", "2012", "2013");

    @Test
    public void listsCurrentAndFinishedOrdersAndOpensTheScreenOfEachState() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyOrdersFragment fragment = new MyOrdersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitForToday(fragment);
        // The finished-orders page is created only once it is selected.
        fragment.viewPager.setCurrentItem(1);
        TestSupport.waitFor(() -> fragment.orderList2Fragment != null && fragment.orderList2Fragment.orderList.size() == 2);

        assertEquals(ALL, sorted(ids(fragment.pagerAdapter)));
        assertEquals(Arrays.asList("2014", "2015"), sorted(ids(fragment.orderList2Fragment)));

        // Orders in different states open different screens: flow details, collection (with the
        // order id), revenue, or history detail with the order as a Parcelable.
        assertEquals(OrderFlowDetailsActivity.class.getName(), tap(fragment.pagerAdapter, "2006").getComponent().getClassName());
        Intent bill = tap(fragment.pagerAdapter, "2012");
        assertEquals(DriverGetMoney5000.class.getName(), bill.getComponent().getClassName());
        assertEquals("2012", bill.getStringExtra("orderId"));
        assertEquals(CurrentlyOrderRevenueActivity.class.getName(), tap(fragment.pagerAdapter, "2013").getComponent().getClassName());
        Intent history = tap(fragment.orderList2Fragment, "2014");
        assertEquals(HistoryOrderDetailActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("2014", ((OrderInfoBean) history.getParcelableExtra("OrderInfo")).getOrderId());
    }

    @Test
    public void loadsTheNextPageWhenScrolledToTheEnd() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyOrdersFragment fragment = new MyOrdersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitForToday(fragment);
        OrderListFragment today = fragment.pagerAdapter;
        // With a page size of 4, page 1 is reloaded without appending (false), so the list starts
        // from 4 orders.
        today.pageSize = 4;
        today.loadOrders(1, false);
        TestSupport.waitFor(() -> today.orderList.size() == 4);
        // Each call loads the next page: 4 + 4 = 8, then only 1 is left, giving 9.
        new OrderListLoadMoreListener(today).a();
        TestSupport.waitFor(() -> today.orderList.size() == 8);
        new OrderListLoadMoreListener(today).a();
        TestSupport.waitFor(() -> today.orderList.size() == 9);
        // The sorted ids after paging must equal all nine, so no order was repeated or skipped
        // between pages.
        assertEquals(ALL, sorted(ids(today)));
    }

    private static List<String> ids(OrderListFragment list) {
        List<String> out = new ArrayList<>();
        for (OrderInfoBean o : list.orderList) {
            out.add(o.getOrderId());
        }
        return out;
    }

    private static void waitForToday(MyOrdersFragment fragment) {
        try {
            TestSupport.waitFor(() -> fragment.pagerAdapter != null && fragment.pagerAdapter.orderList.size() == 9);
        } catch (AssertionError e) {
            // On timeout the error lists the ids actually loaded, or says the page was never
            // created.
            throw new AssertionError("current orders: " + (fragment.pagerAdapter == null ? "no page" : ids(fragment.pagerAdapter)));
        }
    }

    private static List<String> sorted(List<String> ids) {
        // Sorts in place and returns the same list.
        java.util.Collections.sort(ids);
        return ids;
    }

    private static Intent tap(OrderListFragment list, String orderId) {
        RecyclerView rv = list.ptrfRecyclerView.getRecyclerView();
        int position = ids(list).indexOf(orderId);
        rv.scrollToPosition(position);
        // An explicit measure and layout at 1080×1920 makes the RecyclerView bind the row at the
        // scrolled position; without it no holder would be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        // Returns the started intent and removes it from the queue, so taps can be checked one
        // after another.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
