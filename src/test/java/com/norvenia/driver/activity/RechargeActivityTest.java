/*
 * Checks the deposit recharge screen for driver 1002. It shows the amount due and the deposit
 * balance and offers both payment types. Picking WeChat without its client installed is refused by
 * toast and creates no trade. Picking Alipay creates an unpaid deposit trade for the full amount,
 * and the screen stays open.
 */
package com.norvenia.driver.activity;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Test
    public void depositShowsWechatAnswersUnpaidAndAlipayGetsATrade() {
        TestSupport.freshServer();
        TestSupport.loginAs("1002");
        RechargeActivity activity = Robolectric.setupActivity(RechargeActivity.class);
        // Amounts load asynchronously; a non-empty label means the response has arrived.
        TestSupport.waitFor(() -> activity.tvNeedPay.getText().length() > 0);
        assertEquals("300.0元", activity.tvNeedPay.getText().toString());
        assertEquals("200.0元", activity.tvBalanceOfDeposit.getText().toString());
        assertTrue(TestSupport.texts(activity.lvPayType).containsAll(Arrays.asList("支付宝支付", "微信支付")));
        assertTrue(activity.btnRecharge.isEnabled());

        // In this list, row 1 is the WeChat choice and row 0 the Alipay one, as the toast and the
        // payType 5 below show.
        activity.lvPayType.performItemClick(activity.lvPayType.getChildAt(1), 1, 1);
        activity.btnRecharge.performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // No trade may be created when the client is missing.
        assertTrue(TestSupport.server().data.trades.isEmpty());

        activity.lvPayType.performItemClick(activity.lvPayType.getChildAt(0), 0, 0);
        activity.btnRecharge.performClick();
        TestSupport.waitFor(() -> !TestSupport.server().data.trades.isEmpty());
        // Only one trade exists at this point, so the first value is the one just created.
        JsonObject trade = TestSupport.server().data.trades.values().iterator().next();
        assertEquals("deposit", trade.get("kind").getAsString());
        assertEquals("300.0", trade.get("amount").getAsString());
        assertEquals("5", trade.get("payType").getAsString());
        assertFalse(trade.get("paid").getAsBoolean());
        assertFalse(activity.isFinishing());
    }
}
