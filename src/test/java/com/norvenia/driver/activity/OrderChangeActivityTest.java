/*
 * Covers moving an order off the driver. For order 2006, the transfer screen opens with a prompt
 * whose confirm button dials the customer. Reasons are then picked, detail is typed and the
 * request submitted. After that the server order has no driver, its flag is 2100 and the flow
 * screen is finished. A second test opens the screen directly for order 2009 and expects a refusal
 * that leaves the driver and flag unchanged.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.OrderFlowDetailsActivity;
import com.norvenia.driver.controller.activity.OrderFlowDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderChangeActivityTest {
    /**
     * Called again after each submit so the assertions read the order as it then stands in the
     * server data.
     */
    private static JsonObject order(String id) {
        return TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals(id));
    }

    @Test
    public void aReasonAndTheConfirmationTakeTheOrderOffTheDriver() {
        TestSupport.freshServer();
        OrderFlowDetailsActivity flow = OrderFlowDetailsActivityTest.open("2006");
        Intent start = OrderFlowDetailsActivityTest.transferIntent(flow);
        OrderChangeActivity activity = Robolectric.buildActivity(OrderChangeActivity.class, start).setup().get();

        // The prompt appears during setup, before any click, so it is the latest dialog.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(TestSupport.texts(prompt).contains("转单前请告知用户无法服务的原因"));
        ((Button) prompt.getWindow().findViewById(R.id.btn_ok)).performClick();
        // Confirming the prompt must start a dial intent with the customer's number, which only
        // opens the dialer.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        // A submit with no reason is refused by toast before any request.
        activity.mOk.performClick();
        assertEquals("取消原因必须选择一个", ShadowToast.getTextOfLatestToast());
        // Positions 0 and 3 are both picked, and the stored reasons string lists their texts in
        // pick order, each followed by a semicolon.
        activity.reson_list.performItemClick(null, 0, 0);
        activity.reson_list.performItemClick(null, 3, 3);
        activity.mEtComplaintDetail.setText("车坏在路上");
        activity.mOk.performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertEquals("转派申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("", Data.str(order("2006"), "driverId"));
        assertEquals(2100, order("2006").get("orderFlag").getAsInt());
        // The flow activity that opened the transfer is finished too, not only the transfer
        // screen.
        assertTrue(flow.isFinishing());
        // The last orderChange record is the one this submit produced.
        JsonObject change = TestSupport.server().data.stored("orderChange").get(TestSupport.server().data.stored("orderChange").size() - 1);
        assertEquals("车辆故障;距离太远;", Data.str(change, "reasons"));
        assertEquals("车坏在路上", Data.str(change, "detail"));
    }

    @Test
    public void aTransferAfterLeavingThePickupIsRefusedAndTheOrderStays() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderChangeActivity.class).putExtra("orderId", "2009");
        OrderChangeActivity activity = Robolectric.buildActivity(OrderChangeActivity.class, start).setup().get();
        activity.reson_list.performItemClick(null, 1, 1);
        activity.mOk.performClick();
        // The refused request ends with the button enabled again, and the screen does not finish,
        // so enablement is what the test waits on.
        TestSupport.waitFor(() -> activity.mOk.isEnabled());

        assertEquals("已离开发货地，不能改派", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Driver 1001 and flag 4150 are still in place, so the refusal changed nothing on the
        // server.
        assertEquals("1001", Data.str(order("2009"), "driverId"));
        assertEquals(4150, order("2009").get("orderFlag").getAsInt());
    }
}
