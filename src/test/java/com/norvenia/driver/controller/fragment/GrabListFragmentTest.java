/*
 * Replaces Rx's computation scheduler with a TestScheduler so the daily-tips countdowns in
 * MainActivity run on a clock the test moves. Page one counts 3 s and the others 1 s. Next is
 * enabled only when a countdown ends. Each Next records the page read on the server. OrderCache
 * stays disabled until the dialog is closed after all three pages, and a pause and resume
 * re-enables it without showing the dialog again. The plugin reset after each test undoes the
 * scheduler swap.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.dialog.EveryDayTipsDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.order.OrderCache;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GrabListFragmentTest {
    @After
    public void realClock() {
        // Puts back the real schedulers so later tests don't run on the frozen clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void dailyTipsPageForwardAndBackAndKeepGrabPopupsOffUntilRead() {
        // the tips' countdowns run on Rx's computation scheduler: the test moves its clock
        TestScheduler clock = new TestScheduler();
        // Must be installed before the activity starts, so the countdowns it creates use this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        TestSupport.freshServer();
        JsonArray content = TestSupport.server().data.root.getAsJsonObject("dailyTips").getAsJsonArray("content");
        for (JsonElement page : content) {
            page.getAsJsonObject().addProperty("show_time", 1);
        }
        // the first page counts 3 s
        content.get(0).getAsJsonObject().addProperty("show_time", 3);
        TestSupport.loginAs("1001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("everyDayTipsDialogFragment") != null);
        EveryDayTipsDialogFragment tips = (EveryDayTipsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("everyDayTipsDialogFragment");
        View view = tips.getView();
        TextView pages = view.findViewById(R.id.tv_pages);
        Button next = view.findViewById(R.id.btn_next_pages);
        Button previous = view.findViewById(R.id.btn_previous_pages);
        // Three pages were seeded, and the second card stays hidden until the last page is read.
        assertEquals("1/3", pages.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.card_content2).getVisibility());
        assertTrue(TestSupport.texts(view).contains("每日安全须知"));
        assertFalse(next.isEnabled());
        assertFalse(OrderCache.isEnabled());

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // Advancing the clock only queues the update; an always-true wait lets the looper run it
        // before Next is checked, which is still disabled at 2 of 3 s.
        TestSupport.waitFor(() -> true);
        assertFalse(next.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestSupport.waitFor(next::isEnabled);
        next.performClick();
        TestSupport.waitFor(() -> "2/3".equals(pages.getText().toString()));
        assertEquals(View.VISIBLE, previous.getVisibility());
        // Leaving page one records 1 on the server, even though the user goes back afterwards.
        assertEquals(1, readPage());
        previous.performClick();
        TestSupport.waitFor(() -> "1/3".equals(pages.getText().toString()));
        assertEquals(View.GONE, previous.getVisibility());

        // Each pass moves the clock 3 s, at least as long as any page's countdown. Read pages go
        // 1, 2, 3 and the counter goes 2/3, then 3/3. After the third Next the second card is
        // shown instead of a new count.
        for (int page = 1; page <= 3; page++) {
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            TestSupport.waitFor(next::isEnabled);
            next.performClick();
            final int read = page;
            TestSupport.waitFor(() -> readPage() == read && (read < 3 ? ((read + 1) + "/3").equals(pages.getText().toString())
                    : view.findViewById(R.id.card_content2).getVisibility() == View.VISIBLE));
        }
        assertFalse(OrderCache.isEnabled());
        view.findViewById(R.id.btn_close).performClick();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("everyDayTipsDialogFragment") == null);
        assertTrue(OrderCache.isEnabled());

        // Disabling by hand shows that it is the resume, not the earlier close, that turns the
        // cache back on; the dialog is not shown again.
        OrderCache.setEnabled(false);
        controller.pause().resume();
        TestSupport.waitFor(OrderCache::isEnabled);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("everyDayTipsDialogFragment") == null);
    }

    private static int readPage() {
        com.google.gson.JsonObject driver = TestSupport.server().data.driver("1001");
        // Returns 0 until the driver has a tipsPage record, otherwise the page number stored under
        // the "fn20261216" key.
        return driver.has("tipsPage") ? driver.getAsJsonObject("tipsPage").get("fn20261216").getAsInt() : 0;
    }
}
