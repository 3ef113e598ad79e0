/*
 * Seeds the server with ten copies of order 2004, numbered 3001 to 3010, logs in and opens
 * MainActivity. It switches GrabListFragment's pager to its second page to check
 * BadOrderListFragment. The first load holds ten orders, and scrolling to the end loads the
 * eleventh. An order can be grabbed from its row button or from BadOrderGrab2DetailsActivity. Each
 * grab goes through a confirm dialog, then the test checks the server record and the spoken or
 * toast confirmation. Server data is read back through RealTimeGrabListFragmentTest.order.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.BadOrderGrab2DetailsActivity;
import com.norvenia.driver.controller.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BadOrderListFragmentTest {
    @Test
    public void noCarOrdersListPageByPageAndAreGrabbedFromListOrDetails() {
        TestSupport.freshServer();
        // deepCopy below keeps every copy independent of this seed and of the stored 2004.
        JsonObject seed = RealTimeGrabListFragmentTest.order("2004");
        for (int i = 1; i <= 10; i++) {
            JsonObject copy = seed.deepCopy();
            // Pads to four characters: i = 1 gives "3001" and i = 10 gives "3010".
            copy.addProperty("orderId", "30" + (i < 10 ? "0" : "") + i);
            copy.addProperty("orderNum", "30" + (i < 10 ? "0" : "") + i);
            TestSupport.server().data.list("orders").add(copy);
        }
        TestSupport.loginAs("1001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GrabListFragment));
        GrabListFragment grabList = (GrabListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GrabListFragment).findFirst().get();
        grabList.viewPager.setCurrentItem(1);
        // The bad-order page is created only once it is selected. Eleven orders qualify (2004 plus
        // the ten copies), and the first load holds ten of them.
        TestSupport.waitFor(() -> grabList.badOrderListFragment != null && grabList.badOrderListFragment.orders.size() == 10);
        BadOrderListFragment list = grabList.badOrderListFragment;

        RecyclerView recycler = list.ptrfRecyclerView.getRecyclerView();
        // A scroll far past the content reaches the end and triggers the next page, which brings
        // in 3010 at index 10.
        recycler.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.orders.size() == 11);
        assertEquals("3010", list.orders.get(10).getOrderId());

        ShadowTextToSpeech voice = TestSupport.voice();
        recycler.scrollToPosition(0);
        // After scrolling back, the first row must be rebound with 2004 before its button can be
        // tapped.
        TestSupport.waitFor(() -> recycler.getChildCount() > 0 && TestSupport.texts(recycler.getChildAt(0)).contains("2004"));
        // The time is shown as two-digit month and day followed by hours and minutes.
        assertTrue(TestSupport.texts(recycler.getChildAt(0)).stream().anyMatch(t -> t.matches("\\d\\d月\\d\\d日 \\d\\d:\\d\\d")));
        recycler.getChildAt(0).findViewById(R.id.btn_action).performClick();
        // A grab is sent only after the dialog's OK button is pressed.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> "1001".equals(RealTimeGrabListFragmentTest.order("2004").get("driverId").getAsString()));
        // The server marks the grabbed order with flag 3000 and driver 1001.
        assertEquals(3000, RealTimeGrabListFragmentTest.order("2004").get("orderFlag").getAsInt());
        TestSupport.waitFor(() -> "抢单成功，请前往当前订单查看。".equals(voice.getLastSpokenText()));
        // The list reloads without 2004, so it drops back to ten orders with a different first
        // row.
        TestSupport.waitFor(() -> list.orders.size() == 10 && !"2004".equals(list.orders.get(0).getOrderId()));

        TestSupport.waitFor(() -> recycler.getChildCount() > 0 && TestSupport.texts(recycler.getChildAt(0)).contains("3001"));
        // Tapping the row itself, not its action button, opens the details screen.
        recycler.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BadOrderGrab2DetailsActivity.class.getName(), intent.getComponent().getClassName());
        BadOrderGrab2DetailsActivity details = Robolectric.buildActivity(BadOrderGrab2DetailsActivity.class, intent).setup().get();
        assertTrue(TestSupport.texts(details.getWindow().getDecorView()).contains("通州区新华大街1号"));
        View action = details.findViewById(R.id.btn_action);
        action.performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> "1001".equals(RealTimeGrabListFragmentTest.order("3001").get("driverId").getAsString()));
        // After a successful grab from details the action button is disabled, and a toast carries
        // the confirmation text.
        TestSupport.waitFor(() -> !action.isEnabled());
        assertEquals("抢单成功，请前往当前订单查看。", ShadowToast.getTextOfLatestToast());
    }
}
