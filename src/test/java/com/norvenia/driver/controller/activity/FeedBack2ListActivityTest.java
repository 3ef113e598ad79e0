/*
 * Checks paging of past feedback. Twenty-four copies of the first stored feedback, numbered 0 to
 * 23, are added to the backend. The screen first shows 20 with the last copy on top, and scrolling
 * to the end loads the rest for 25 in all, ending with the original record. Its submit button must
 * open the feedback form.
 */
package com.norvenia.driver.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.FeedBack2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBack2ListActivityTest {
    @Test
    public void pastFeedbackComesPageByPage() {
        Data data = TestSupport.freshServer().data;
        for (int i = 0; i < 24; i++) {
            JsonObject f = data.stored("feedback").get(0).deepCopy();
            f.addProperty("content", "反馈" + i);
            data.store("feedback", f);
        }
        TestSupport.loginAs("1001");
        FeedBack2ListActivity activity = Robolectric.buildActivity(FeedBack2ListActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.items.size() == 20);
        assertEquals("反馈23", activity.items.get(0).getContent());

        // The list is measured and laid out at 480 by 800 by hand, because a RecyclerView with no
        // size has no rows to scroll past; the large scrollBy then reaches the end and loads the
        // next page.
        RecyclerView list = activity.ptrfRecyclerView.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> activity.items.size() == 25);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("导航偶尔无法打开", activity.items.get(24).getContent());

        activity.btnSubmit.performClick();
        assertEquals(FeedBack2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
