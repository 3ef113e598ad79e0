/*
 * Checks that driver 1001's history list loads finished orders page by page and that a row opens
 * its detail screen. The first load shows 10 rows and a scroll adds the rest. Ten copies of order
 * 2015 are added to the server's orders before login, which gives enough rows for a second page.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.HistoryOrderInfoActivity;
import com.norvenia.driver.controller.fragment.HistoryOrderListFragment;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryOrderListActivityTest {
    @Test
    public void finishedOrdersComePageByPageAndOneOpensItsDetails() {
        // The request log is cleared so the getHistoryOrder count below covers only this test's
        // requests.
        TestSupport.server().log.clear();
        JsonArray orders = TestSupport.freshServer().data.list("orders");
        JsonObject finished = TestSupport.server().data.first("orders", o -> o.get("orderId").getAsString().equals("2015"));
        // Copy i gets id "30" + (10 + i), so 3011 for i = 1 up to 3020 for i = 10. Its transTime
        // is i × 86400 smaller than the original's, which makes 3020 the oldest copy.
        for (int i = 1; i <= 10; i++) {
            JsonObject copy = finished.deepCopy();
            copy.addProperty("orderId", "30" + (10 + i));
            copy.addProperty("orderNum", "30" + (10 + i));
            copy.addProperty("transTime", finished.get("transTime").getAsLong() - i * 86400L);
            orders.add(copy);
        }
        TestSupport.loginAs("1001");

        HistoryOrderListActivity activity = Robolectric.buildActivity(HistoryOrderListActivity.class).setup().get();
        PullToRefreshRecyclerView list = activity.findViewById(R.id.ptrfRecyclerView);
        RecyclerView recycler = list.getRecyclerView();
        // The first load is done when the adapter holds 10 rows and getHistoryOrder has been
        // logged twice; the next wait lets outstanding requests finish before scrolling.
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 10
                && TestSupport.server().log.stream().filter(l -> l.contains("getHistoryOrder")).count() == 2);
        TestSupport.waitFor(TestSupport::requestsDone);

        // Each retry scrolls far down again until the adapter reaches 12 rows, so the load-more is
        // triggered even if an early scroll comes too soon.
        TestSupport.waitFor(() -> {
            recycler.scrollBy(0, 100000);
            return recycler.getAdapter().getItemCount() == 12;
        });
        recycler.scrollToPosition(0);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is order 2014 with the cancelled status, and row 11, the last, is copy 3020.
        List<String> first = TestSupport.texts(recycler.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first.toString(), first.contains("2014") && first.contains("订单取消"));
        recycler.scrollToPosition(11);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(11) != null);
        assertTrue(TestSupport.texts(recycler.findViewHolderForAdapterPosition(11).itemView).contains("3020"));

        recycler.scrollToPosition(0);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        // Tapping row 0 starts HistoryOrderInfoActivity, which must show order 2014, a price of
        // 100元 and both of its addresses.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        HistoryOrderInfoActivity detail = Robolectric.buildActivity(HistoryOrderInfoActivity.class, next).setup().get();
        List<String> shown = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2014") && shown.contains("100元"));
        assertTrue(shown.toString(), shown.toString().contains("朝阳区建国路88号"));
        assertTrue(shown.toString(), shown.toString().contains("通州区新华大街1号万达广场"));
    }
}
