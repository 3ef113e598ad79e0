/*
 * Drives the driver's live grab list through Robolectric against the fake backend that TestSupport
 * exposes. openLiveList does the setup: it resets the server, requester and event bus, logs a
 * driver in, builds MainActivity and waits until the list's loading dialog has closed. The tests
 * then click the list's views. They check both what the screen shows and the driver or order
 * records that the server holds. card and find poll the RecyclerView's laid-out children for the
 * card whose texts include an order id, and order reads that order back from the server data.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.controller.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealTimeGrabListFragmentTest {
    /** The main screen of a logged-in driver, with its live grab list loaded. */
    public static RealTimeGrabListFragment openLiveList(String driverId) {
        // The no-op consumer leaves the seeded driver record exactly as the fresh server creates
        // it.
        return openLiveList(driverId, driver -> { });
    }

    static RealTimeGrabListFragment openLiveList(String driverId, Consumer<JsonObject> driverOnServer) {
        // freshServer must run first, because it replaces the server that every later
        // TestSupport.server() read sees. The consumer edits the driver record before login, so
        // flags such as training or agreement are already set when the main screen first asks the
        // server.
        driverOnServer.accept(TestSupport.freshServer().data.driver(driverId));
        TestSupport.dropRequester();
        TestSupport.dropEventBus();
        TestSupport.loginAs(driverId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up again on every poll because it may not exist yet. The wait
        // ends only once the loading dialog has been created and is no longer showing.
        TestSupport.waitFor(() -> liveList(activity) != null && !liveList(activity).loadingDialog.isShowing());
        return liveList(activity);
    }

    static RealTimeGrabListFragment liveList(MainActivity activity) {
        // Returns the nested real-time fragment of the first GrabListFragment whose loadingDialog
        // is set, or null. A fragment whose dialog has not been created is skipped, so null also
        // covers a list that has not started loading.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GrabListFragment)
                .map(f -> ((GrabListFragment) f).realTimeGrabListFragment).filter(f -> f != null && f.loadingDialog != null)
                .findFirst().orElse(null);
    }

    @Test
    public void goingOnDutyIsRecordedAnnouncedAndReversedByGoingOff() {
        // Driver 1002 starts off duty, so the curtain covers the list.
        RealTimeGrabListFragment list = openLiveList("1002");
        assertEquals(View.VISIBLE, list.curtainView.getVisibility());
        ShadowTextToSpeech voice = TestSupport.voice();

        list.mJPushRusumeBtn.performClick();
        TestSupport.waitFor(() -> list.curtainView.getVisibility() == View.GONE);
        // In this backend check_in 1 means on duty and 2 means off duty, as the on and off
        // assertions here and below show.
        assertEquals(1, TestSupport.server().data.driver("1002").get("check_in").getAsInt());
        assertEquals("开始接单啦,新订单马上到达", voice.getLastSpokenText());
        assertEquals(View.VISIBLE, list.offWorkView.getVisibility());

        list.offWorkView.performClick();
        TestSupport.waitFor(() -> list.curtainView.getVisibility() == View.VISIBLE);
        assertEquals(2, TestSupport.server().data.driver("1002").get("check_in").getAsInt());
        assertEquals("停止接单了,回家休息了", voice.getLastSpokenText());
        assertFalse(list.offWorkView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void goingOnDutyWaitsForTheTrainingThenForTheAgreement() {
        // With isTrainingThrough set to 0, the button stops at a toast and sends no check-in, so
        // the curtain stays visible.
        RealTimeGrabListFragment untrained = openLiveList("1002", d -> d.addProperty("isTrainingThrough", 0));
        untrained.mJPushRusumeBtn.performClick();
        assertEquals("信息审核成功后才可正常上班哦", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, untrained.curtainView.getVisibility());

        // This second openLiveList builds a new server and logs in again. Training now passes, but
        // is_agree 0 makes the button start the agreement page instead of checking in, which is
        // why check_in stays 2.
        RealTimeGrabListFragment list = openLiveList("1002", d -> d.addProperty("is_agree", 0));
        list.mJPushRusumeBtn.performClick();
        Intent page = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals("http://h5.freightco.example/build/h5/useragreement.html", page.getStringExtra("Url"));
        assertEquals(2, TestSupport.server().data.driver("1002").get("check_in").getAsInt());

        // The started intent is replayed into a real WebViewActivity. Accepting there finishes the
        // page, and by then the server shows both the agreement and the check-in.
        WebViewActivity agreement = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.bottom_bt).getVisibility());
        agreement.findViewById(R.id.accept_service).performClick();
        TestSupport.waitFor(agreement::isFinishing);
        assertEquals(1, TestSupport.server().data.driver("1002").get("check_in").getAsInt());
        assertEquals(1, TestSupport.server().data.driver("1002").get("is_agree").getAsInt());
    }

    /** The card of an order on the live list, once the list shows it. */
    public static View card(RealTimeGrabListFragment list, String orderId) {
        RecyclerView recycler = list.ptrfRecyclerView.getRecyclerView();
        // Polls because the cards appear only after the server replies. find sees only attached
        // children, so the card tests run on a tall h2000dp screen.
        TestSupport.waitFor(() -> find(recycler, orderId) != null);
        return find(recycler, orderId);
    }

    private static View find(RecyclerView recycler, String orderId) {
        // Matches with List.contains, so one of the card's texts must equal the id exactly.
        // Returns the first such child, or null if none matches.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (TestSupport.texts(recycler.getChildAt(i)).contains(orderId)) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    public static JsonObject order(String orderId) {
        // Reads the current server record on each call, so assertions see changes made by the app
        // after the click.
        return TestSupport.server().data.first("orders", o -> orderId.equals(o.get("orderId").getAsString()));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void waitingOrdersShowAsCardsAndAreGrabbedAfterConfirming() {
        // The GPS fix gives the card a position to compute the distance label from.
        TestSupport.fix(39.95, 116.40);
        RealTimeGrabListFragment list = openLiveList("1001");
        TestSupport.waitFor(() -> {
            // Each poll advances the main looper by one second, so timed updates such as the
            // distance label and the countdown can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return TestSupport.texts(card(list, "2002")).stream().anyMatch(t -> t.matches("距您[0-9.]+公里"));
        });
        List<String> texts = TestSupport.texts(card(list, "2002"));
        assertTrue(texts.toString(), texts.contains("朝阳区建国路88号") && texts.contains("丰台区丽泽路16号"));
        // The grab button shows a countdown in seconds, with an optional line break before it.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("抢单\\n?[0-9]+S")));

        // The grab button first opens a confirm dialog that carries the order's remark. Only OK
        // sends the grab.
        card(list, "2002").findViewById(R.id.btn_action).performClick();
        Dialog confirm = ShadowAlertDialog.getLatestDialog();
        assertTrue(TestSupport.texts(confirm).contains("有一台冰箱，需要两人搬运"));
        confirm.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> "1001".equals(order("2002").get("driverId").getAsString()));
        // A successful grab leaves the order assigned to 1001 with orderFlag 2200.
        assertEquals(2200, order("2002").get("orderFlag").getAsInt());
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestDialog().isShowing()
                && TestSupport.texts(ShadowAlertDialog.getLatestDialog()).contains("查看订单"));

        // The server record is reassigned to 1002 before the click, so the grab loses. The client
        // shows the too-slow dialog and the server keeps 1002.
        order("2001").addProperty("driverId", "1002");
        card(list, "2001").findViewById(R.id.btn_action).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(ShadowAlertDialog.getLatestDialog()).contains("手慢了，订单已被其他司机抢走"));
        assertEquals("1002", order("2001").get("driverId").getAsString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void assignedOrderAsksToAcceptAndAcceptingStartsIt() {
        RealTimeGrabListFragment list = openLiveList("1001");
        ShadowTextToSpeech voice = TestSupport.voice();
        // Order 2005 is already assigned to this driver, so its card shows the accept label
        // instead of a grab countdown.
        View accept = card(list, "2005").findViewById(R.id.btn_action);
        assertEquals("接单", ((android.widget.Button) accept).getText().toString());

        accept.performClick();
        // Accepting moves orderFlag to 3000. The success text is then both shown and spoken, and
        // the card leaves the list.
        TestSupport.waitFor(() -> order("2005").get("orderFlag").getAsInt() == 3000);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()
                && TestSupport.texts(ShadowAlertDialog.getLatestDialog()).contains("抢单成功，请前往当前订单查看。"));
        assertEquals("抢单成功，请前往当前订单查看。", voice.getLastSpokenText());
        TestSupport.waitFor(() -> find(list.ptrfRecyclerView.getRecyclerView(), "2005") == null);
    }
}
