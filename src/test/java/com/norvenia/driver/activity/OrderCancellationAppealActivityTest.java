/*
 * Follows a cancelled order from its history detail screen into the appeal screen and submits an
 * appeal. The detail view must show the order's id, distance and price, and its action button
 * leads to OrderCancellationAppealActivity. A submit without a chosen reason is refused and stores
 * nothing. After the second reason is picked, the stored appeal carries the reason code, the
 * reason text and the typed detail.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderCancellationAppealActivityTest {
    @Test
    public void cancelledOrderIsAppealedWithTheChosenReasonAndWords() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HistoryOrderDetailActivity.class)
                .putExtra("OrderInfo", TestSupport.historyOrder("2014"));
        HistoryOrderDetailActivity detail = Robolectric.buildActivity(HistoryOrderDetailActivity.class, open).setup().get();
        List<String> shown = TestSupport.texts(detail.getWindow().getDecorView());
        // The list of on-screen texts is passed as the failure message, so a mismatch prints
        // everything that was shown.
        assertTrue(shown.toString(), shown.contains("2014") && shown.contains("12.5公里") && shown.contains("100.0元=100元"));
        Button action = detail.findViewById(R.id.btn_action);
        assertEquals("成交率申诉", action.getText().toString());
        action.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderCancellationAppealActivity.class.getName(), next.getComponent().getClassName());
        OrderCancellationAppealActivity activity = Robolectric.buildActivity(OrderCancellationAppealActivity.class, next).setup().get();
        ListView reasons = activity.findViewById(R.id.reson_list);
        // Reasons load asynchronously; the wait ends only once the adapter exists and holds
        // exactly four entries.
        TestSupport.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 4);
        assertTrue(TestSupport.texts(reasons).toString(), TestSupport.texts(reasons).contains("客户联系不上"));

        ((EditText) activity.findViewById(R.id.et_complaint_detail)).setText("客户电话一直关机");
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("取消原因必须选择一个", ShadowToast.getTextOfLatestToast());
        // No appeal record may exist after the refused submit, so the reason check happens before
        // any request.
        assertTrue(TestSupport.server().data.stored("appeal").isEmpty());

        // Position 1, the second row, must map to stored reason code 2 and to that row's text.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        activity.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());
        // get(0) reads the only appeal expected since the fresh server was set up.
        JsonObject appeal = TestSupport.server().data.stored("appeal").get(0);
        assertEquals(2, appeal.get("reason").getAsInt());
        assertEquals("客户联系不上", appeal.get("reasonText").getAsString());
        assertEquals("客户电话一直关机", appeal.get("detail").getAsString());
    }
}
