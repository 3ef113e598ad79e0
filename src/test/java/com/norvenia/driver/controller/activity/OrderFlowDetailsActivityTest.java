/*
 * Drives the order-flow screen of seeded orders through their steps, checks each step against the
 * test backend, and offers helpers that other tests reuse. open logs in driver 1001, fills the
 * order cache and starts the screen with the cached order bean. slide drags a slide bar from end
 * to end, and await waits for a given order flag, failing with the screen, state machine, backend,
 * toast and recent requests when the flag does not arrive. The tests cover step changes with their
 * stored step records, the stops of a multi-stop order, a step the backend refuses, the dialers,
 * the more menu and the group chat. The slides rely on a location set through TestSupport, and the
 * test with no location set expects a confirm dialog instead.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bravonix.driver.slidebar.SlideBar;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.bean.OrderInfoBean;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.order.OrderCache;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderFlowDetailsActivityTest {
    /** The order-flow screen of a seeded order, as the order list opens it. */
    public static OrderFlowDetailsActivity open(String orderId) {
        // open leaves backend setup to its caller; each test here calls TestSupport.freshServer
        // before it.
        TestSupport.loginAs("1001");
        OrderCache.stopGrabber(orderId);
        TestSupport.cacheOrders();
        OrderCache.stopGrabber(orderId);
        OrderInfoBean order = OrderCache.findOrderByNum(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderFlowDetailsActivity.class).putExtra("OrderInfo", order);
        return Robolectric.buildActivity(OrderFlowDetailsActivity.class, intent).setup().get();
    }

    public static void slide(SlideBar bar) {
        // The bar is given a 1000 by 100 frame so the touch points land inside it: down at x 10, a
        // move to x 990 and up there, all at mid-height y 50 and within 100 ms.
        bar.layout(0, 0, 1000, 100);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 990, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 990, 50, 0));
    }

    static void await(OrderFlowDetailsActivity activity, int flag) {
        try {
            // The wait reads the flag from the screen's own order bean, not from the backend.
            TestSupport.waitFor(() -> activity.orderInfo.getOrderFlag() == flag);
        } catch (AssertionError e) {
            // On timeout the message gathers the screen flag, the flow manager's state code, the
            // backend flag, the latest toast and the last three logged requests; Math.max keeps
            // the sublist start at 0 when fewer than three exist.
            throw new AssertionError("screen " + activity.orderInfo.getOrderFlag() + ", state " + activity.orderFlowManager.getStateCode()
                    + ", server " + serverFlag(activity.orderInfo.getOrderId()) + ", toast " + ShadowToast.getTextOfLatestToast()
                    + ", requests " + TestSupport.server().log.subList(Math.max(0, TestSupport.server().log.size() - 3), TestSupport.server().log.size()));
        }
    }

    static int serverFlag(String orderId) {
        // Reads the backend's current orderFlag for the order, so callers can compare it with what
        // the screen shows.
        return TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals(orderId)).get("orderFlag").getAsInt();
    }

    /** The activity that an entry of the "更多" menu starts. */
    public static Intent fromMenu(String orderId, String entry) {
        // Each call opens a new screen, and every menu child is read as a TextView, so a child of
        // another type would fail the cast.
        OrderFlowDetailsActivity activity = open(orderId);
        activity.rightTitle.performClick();
        android.view.ViewGroup menu = (android.view.ViewGroup) activity.titlePopup.getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (entry.equals(((android.widget.TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        // When no entry matches, the error lists the menu's texts.
        throw new AssertionError(entry + " not in " + TestSupport.texts(menu));
    }

    /** The transfer screen's start, from the order-flow screen's "转单" button. */
    public static Intent transferIntent(OrderFlowDetailsActivity activity) {
        // The right tab button must show the transfer label before it is clicked, so a screen in
        // another state fails here rather than at the started intent.
        assertEquals("转单", activity.orderFlowRighttabItem.getText().toString());
        activity.orderFlowRighttabItem.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachSlideSendsItsStepWithTheCurrentLocation() {
        TestSupport.freshServer();
        TestSupport.fix(39.9087, 116.4575);
        OrderFlowDetailsActivity activity = open("2006");
        // The pickup and delivery address texts must both appear somewhere in the screen's view
        // tree.
        assertTrue(TestSupport.texts(activity.rootview).containsAll(java.util.Arrays.asList("朝阳区建国路88号", "丰台区丽泽路16号")));
        assertEquals("等待服务", activity.activityOrderflowOrderstate.getText().toString());

        slide(activity.orderFlowLefttabItemSlideBar);
        // One slide moves the order to flag 4000, and the backend records two steps for it, to
        // 3300 and then to 4000; the later step carries the set latitude to within 0.01.
        await(activity, 4000);
        assertEquals(4000, serverFlag("2006"));
        assertEquals("已到达发货地", activity.activityOrderflowOrderstate.getText().toString());
        List<JsonObject> steps = TestSupport.server().data.stored("orderStep");
        assertEquals(3300, steps.get(steps.size() - 2).get("to").getAsInt());
        assertEquals(4000, steps.get(steps.size() - 1).get("to").getAsInt());
        assertEquals(39.9087, steps.get(steps.size() - 1).get("latitude").getAsDouble(), 0.01);

        // At flag 4000 the next slide opens the cargo photo screen instead of sending a step.
        slide(activity.orderFlowLefttabItemSlideBar);
        assertEquals(com.norvenia.driver.activity.CargoTakingPicturesActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishingTheServiceOpensTheBill() {
        TestSupport.freshServer();
        TestSupport.fix(39.983, 116.316);
        OrderFlowDetailsActivity activity = open("2009");
        slide(activity.orderFlowLefttabItemSlideBar);
        // Order 2009 moves to 4600 on the first slide and to 5000 on the second, which finishes
        // the screen and starts the bill screen for the same order.
        await(activity, 4600);
        assertEquals(4600, serverFlag("2009"));
        assertEquals("已到达收货地", activity.activityOrderflowOrderstate.getText().toString());

        slide(activity.orderFlowLefttabItemSlideBar);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(5000, serverFlag("2009"));
        Intent bill = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DriverGetMoney5000.class.getName(), bill.getComponent().getClassName());
        assertEquals("2009", bill.getStringExtra("orderId"));
    }

    @Test
    public void arrivingBeforeAnyLocationIsKnownAsksToConfirm() {
        TestSupport.freshServer();
        // No location is set in this test, so for both orders the slide must leave a dialog
        // showing, which is dismissed before the next order is opened.
        for (String orderId : new String[]{"2009", "2011"}) {
            slide(open(orderId).orderFlowLefttabItemSlideBar);
            assertTrue(orderId, ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void eachStopIsLeftAndReachedInTurnBeforeFinishing() {
        TestSupport.freshServer();
        TestSupport.fix(39.983, 116.316);
        OrderFlowDetailsActivity activity = open("2010");
        // Order 2010 has three address rows; the first slide moves it to 4800 and the row count
        // stays at three.
        assertEquals(3, activity.addressLineView.getChildCount());
        slide(activity.orderFlowLefttabItemSlideBar);
        await(activity, 4800);
        assertEquals("已离开收货地", activity.activityOrderflowOrderstate.getText().toString());
        assertEquals(3, activity.addressLineView.getChildCount());

        // The location is moved before the next slide, which reaches flag 4600 with arriveCount 2
        // in both the screen's bean and the backend.
        TestSupport.fix(39.865, 116.312);
        slide(activity.orderFlowLefttabItemSlideBar);
        await(activity, 4600);
        assertEquals(2, activity.orderInfo.getArriveCount());
        assertEquals(2, TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals("2010")).get("arriveCount").getAsInt());

        // A last slide from 4600 finishes the order at 5000, as for the single-stop order.
        slide(activity.orderFlowLefttabItemSlideBar);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(5000, serverFlag("2010"));
    }

    @Test
    public void aStepRefusedByTheServerIsShownAndTheStateStays() {
        TestSupport.freshServer();
        TestSupport.fix(39.9087, 116.4575);
        OrderFlowDetailsActivity activity = open("2006");
        // The backend order is assigned to another driver after the screen opened, so the step
        // request is refused while the screen still holds the old bean.
        TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals("2006")).addProperty("driverId", "1002");
        slide(activity.orderFlowLefttabItemSlideBar);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the refusal the screen shows the network toast, both its own flag and the backend
        // flag stay at 3000, and the state label is unchanged.
        assertEquals("网络不好,请到当前订单页刷新..", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, activity.orderInfo.getOrderFlag());
        assertEquals(3000, serverFlag("2006"));
        assertEquals("等待服务", activity.activityOrderflowOrderstate.getText().toString());
    }

    @Test
    public void theDialerOpensWithTheBoundNumberOrTheHotline() {
        TestSupport.freshServer();
        OrderFlowDetailsActivity activity = open("2006");
        // Child 0 of the address line is the pickup row; its phone icon asks the backend for a
        // call binding and shows a confirm dialog.
        android.view.ViewGroup pickup = (android.view.ViewGroup) activity.addressLineView.getChildAt(0);
        pickup.findViewById(R.id.iv_phone_icon).performClick();
        TestSupport.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        JsonObject binding = TestSupport.server().data.stored("callBinding").get(0);
        assertEquals("13900000011", Data.str(binding, "phone"));
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled after the positive button so that any work the click queued
        // runs before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the binding's telX number, not the bound phone.
        assertEquals("tel:" + Data.str(binding, "telX"), dial.getDataString());

        // The hotline comes from fetched config, so the fetch is awaited before the question icon
        // is clicked.
        new app.util.ConfigManager().fetchConfig(activity);
        TestSupport.waitFor(() -> !android.text.TextUtils.isEmpty(app.config.ConfigUtils.getConfig(activity, app.config.ConfigKey.CUSTOM_SERVICE_NUMBER)));
        activity.imageQuestion.performClick();
        dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4008000000", dial.getDataString());

        activity.rightTitle.performClick();
        android.view.ViewGroup menu = (android.view.ViewGroup) activity.titlePopup.getContentView();
        // The customer service entry is the second-to-last child of the menu; clicking it dials
        // the same hotline, starts nothing else and closes the popup.
        android.widget.TextView service = (android.widget.TextView) menu.getChildAt(menu.getChildCount() - 2);
        assertEquals("联系客服", service.getText().toString());
        service.performClick();
        assertEquals("tel:4008000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.titlePopup.isShowing());
    }

    @Test
    public void theGroupChatOpensTheChatOfTheGroupTheServerGives() {
        TestSupport.freshServer();
        // The chat switch is turned on in backend config, and the main screen is started so it
        // fetches config and logs into chat before the order screen opens.
        TestSupport.server().data.root.getAsJsonObject("config").addProperty("jimOnOff", 1);
        TestSupport.loginAs("1001");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> "1".equals(app.config.ConfigUtils.getConfig(RuntimeEnvironment.getApplication(), app.config.ConfigKey.OPEN_IM))
                && cn.jpush.im.android.api.JMessageClient.getMyInfo() != null);
        OrderFlowDetailsActivity activity = open("2006");
        // The chat entry becomes visible on the order screen, and it opens the chat with a groupId
        // parsed from the order's gid.
        TestSupport.waitFor(() -> activity.llIm.getVisibility() == View.VISIBLE);
        activity.llIm.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(jiguang.chat.activity.ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Long.parseLong(Data.str(TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals("2006")), "gid")),
                chat.getLongExtra("groupId", 0));
    }
}
