/*
 * Tests rating the customer of finished order 2015, reached from the history order detail screen's
 * action button. Each test gets its activity from openFromHistory and sets goods type, stars, tags
 * and text, then presses OK. It then checks the toast, whether the screen finished, and what the
 * backend stored as the comment.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hhl.library.FlowTagLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateUserActivityTest {
    /**
     * Starts a fresh server with driver 1001 logged in, opens the detail screen for history order
     * 2015 and follows its action button; it returns only after the screen's evaluationTags field
     * is set.
     */
    private EvaluateUserActivity openFromHistory() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HistoryOrderDetailActivity.class)
                .putExtra("OrderInfo", TestSupport.historyOrder("2015"));
        HistoryOrderDetailActivity detail = Robolectric.buildActivity(HistoryOrderDetailActivity.class, open).setup().get();
        Button action = detail.findViewById(R.id.btn_action);
        // The button must read the rate-user label, and its click must start EvaluateUserActivity,
        // which is then built from that same intent.
        assertEquals("评价用户", action.getText().toString());
        action.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvaluateUserActivity.class.getName(), next.getComponent().getClassName());
        EvaluateUserActivity activity = Robolectric.buildActivity(EvaluateUserActivity.class, next).setup().get();
        TestSupport.waitFor(() -> activity.evaluationTags != null);
        return activity;
    }

    @Test
    public void starsTagsAndCommentAreRecorded() {
        EvaluateUserActivity activity = openFromHistory();
        // Choosing rb_type1 is stored as goodsType 1; five stars shows the satisfied label.
        activity.findViewById(R.id.rb_type1).performClick();
        ((SimpleRatingBar) activity.findViewById(R.id.simple_rating_bar)).setRating(5);
        assertEquals("满意", ((TextView) activity.findViewById(R.id.tv_satisfaction_degree)).getText().toString());
        FlowTagLayout tags = activity.findViewById(R.id.flow_tag_layout);
        // The two tags are listed in layout order, and the stored userType joins the ticked ones
        // with a comma and no space, e.g. both ticked gives 态度友好,准时付款.
        assertEquals("[态度友好, 准时付款]", TestSupport.texts(tags).toString());
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_goods_type)).setText("家具");
        ((EditText) activity.findViewById(R.id.et_detail)).setText("装货很顺利");
        activity.findViewById(R.id.btn_ok).performClick();

        // Success finishes the screen with the success toast; the first stored comment holds the
        // order id, rating 5, goods type, goods text, tags and detail.
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        JsonObject comment = TestSupport.server().data.stored("comment").get(0);
        assertEquals("2015", comment.get("orderId").getAsString());
        assertEquals(5, comment.get("rating").getAsInt());
        assertEquals(1, comment.get("goodsType").getAsInt());
        assertEquals("家具", comment.get("goodsText").getAsString());
        assertEquals("态度友好,准时付款", comment.get("userType").getAsString());
        assertEquals("装货很顺利", comment.get("detail").getAsString());
    }

    /**
     * Clicking the same tag twice toggles it off, so the comment stores userType as an empty
     * string.
     */
    @Test
    public void aTagTickedAndUntickedIsNotRecorded() {
        EvaluateUserActivity activity = openFromHistory();
        activity.findViewById(R.id.rb_type1).performClick();
        ((SimpleRatingBar) activity.findViewById(R.id.simple_rating_bar)).setRating(5);
        FlowTagLayout tags = activity.findViewById(R.id.flow_tag_layout);
        tags.getChildAt(0).performClick();
        tags.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.et_goods_type)).setText("家具");
        activity.findViewById(R.id.btn_ok).performClick();

        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals("", TestSupport.server().data.stored("comment").get(0).get("userType").getAsString());
    }

    /**
     * With no goods text the OK press is refused with the goods-type-required toast. With goods
     * text but no rating set, the attempt ends in the failure toast, the screen stays open and no
     * comment is stored.
     */
    @Test
    public void withoutGoodsTypeOrStarsNothingIsRecorded() {
        EvaluateUserActivity activity = openFromHistory();
        activity.findViewById(R.id.rb_type2).performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        // This toast is read without waiting, so the refusal happens within the click itself.
        assertEquals("货物类型必填", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_goods_type)).setText("家具");
        activity.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> "评价失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(TestSupport.server().data.stored("comment").isEmpty());
    }
}
