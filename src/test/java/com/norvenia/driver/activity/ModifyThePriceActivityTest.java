/*
 * Checks the two price-editing screens reached from the order flow menu: the plain one for order
 * 2009, and the itemised one that opens once order 2010 has orderType 5. Each test reads the
 * original price off the screen and first enters values the screen must refuse with a toast. It
 * then enters valid extras and compares the last stored priceChange total with the original plus
 * those extras.
 */
package com.norvenia.driver.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.OrderFlowDetailsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Data;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ModifyThePriceActivityTest {
    /**
     * Returns the newest priceChange record; if none was stored, get(-1) throws
     * IndexOutOfBoundsException, so a submit that never reached the server fails here.
     */
    private static JsonObject lastChange() {
        List<JsonObject> changes = TestSupport.server().data.stored("priceChange");
        return changes.get(changes.size() - 1);
    }

    @Test
    public void theExtraFeeEnteredIsAddedToTheBill() {
        TestSupport.freshServer();
        Intent start = OrderFlowDetailsActivityTest.fromMenu("2009", "修改价格");
        assertEquals(ModifyThePriceActivity.class.getName(), start.getComponent().getClassName());
        ModifyThePriceActivity activity = Robolectric.buildActivity(ModifyThePriceActivity.class, start).setup().get();
        // The price label fills asynchronously, and waiting for the trailing unit means
        // parseDouble below gets a number, e.g. "100.0元" becomes 100.0.
        TestSupport.waitFor(() -> activity.sourcePriceTextView.getText().toString().endsWith("元"));
        double before = Double.parseDouble(activity.sourcePriceTextView.getText().toString().replace("元", ""));

        // A zero amount and an eleven-digit amount must both bring up the same refusal toast,
        // which covers the lower and upper bounds.
        for (String refused : new String[]{"0", "99999999999"}) {
            activity.additionalCostsEditText.setText(refused);
            activity.okButton.performClick();
            assertEquals("金额不能为0,最高为9999", ShadowToast.getTextOfLatestToast());
        }
        activity.additionalCostsEditText.setText("50");
        activity.paymentInstructionEditText.setText("超时等候");
        activity.okButton.performClick();
        // Finishing marks the end of the submit round trip, so server records are read only after
        // it.
        TestSupport.waitFor(activity::isFinishing);

        JsonObject change = lastChange();
        assertEquals("2009", Data.str(change, "orderId"));
        // For an original of 100.0, the stored total must be 150.0; the 0.001 delta absorbs
        // floating-point rounding.
        assertEquals(before + 50, change.get("total").getAsDouble(), 0.001);
        JsonObject order = TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals("2009"));
        assertEquals("超时等候", Data.str(order, "dchangedesc"));
    }

    @Test
    public void aMovingOrderTakesItsFeesItemByItem() {
        TestSupport.freshServer();
        // Changing the seeded order before opening the menu is what routes the same menu item to
        // the moving-order screen.
        TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals("2010")).addProperty("orderType", 5);
        Intent start = OrderFlowDetailsActivityTest.fromMenu("2010", "修改价格");
        assertEquals(ModifyTheMovingOrderPriceActivity.class.getName(), start.getComponent().getClassName());
        ModifyTheMovingOrderPriceActivity activity = Robolectric.buildActivity(ModifyTheMovingOrderPriceActivity.class, start).setup().get();
        TestSupport.waitFor(() -> activity.sourcePriceTextView.getText().toString().endsWith("元"));
        double before = Double.parseDouble(activity.sourcePriceTextView.getText().toString().replace("元", ""));

        // A fractional 1.5 in the first item field is expected to bring up the per-item toast
        // rather than be accepted.
        activity.etAdditionalCosts1.setText("1.5");
        activity.okButton.performClick();
        assertEquals("单项费用不能超过9999", ShadowToast.getTextOfLatestToast());
        activity.etAdditionalCosts1.setText("30");
        activity.etAdditionalCosts3.setText("20");
        activity.okButton.performClick();
        TestSupport.waitFor(activity::isFinishing);

        // Items 1 and 3 give 30 + 20 = 50, with item 2 left empty, so the total must be the
        // original plus 50.
        assertEquals(before + 50, lastChange().get("total").getAsDouble(), 0.001);
    }
}
