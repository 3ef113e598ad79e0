/*
 * Checks the coin record screen: the balance passed in the start intent, paged loading from the
 * test backend, the order and content of its rows, and the rule link. Nine copies of the second
 * seeded coin record are added with ids s1 to s9 and rising create times. The first load shows ten
 * rows after two list requests, and scrolling to the end brings the count to twelve. The rule
 * entry must start the web page screen with its title and a URL that carries the driver id and a
 * session id.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokensListActivityTest {
    @Test
    public void coinRecordsComePageByPageAndTheExplanationOpens() {
        JsonArray coins = TestSupport.freshServer().data.list("coins");
        for (int day = 1; day <= 9; day++) {
            // deepCopy keeps each added record separate from the seeded one, so setting id and
            // create_time leaves the original untouched.
            JsonObject coin = coins.get(1).getAsJsonObject().deepCopy();
            coin.addProperty("id", "s" + day);
            coin.addProperty("create_time", "2026-10-0" + day + " 08:00:00");
            coins.add(coin);
        }
        // Clearing the request log here makes the count of list requests below cover only what the
        // screen sends.
        TestSupport.server().log.clear();
        TestSupport.loginAs("1001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TokensListActivity.class).putExtra("integralCattle", 120);
        TokensListActivity activity = Robolectric.buildActivity(TokensListActivity.class, start).setup().get();
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_tokens_count)).getText().toString());
        RecyclerView recycler = ((PullToRefreshRecyclerView) activity.findViewById(R.id.ptrfRecyclerView)).getRecyclerView();
        TestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 10
                && TestSupport.server().log.stream().filter(l -> l.contains("niub/getList")).count() == 2);
        TestSupport.waitFor(TestSupport::requestsDone);

        // Each pass scrolls far past the end again, since one scroll may run before the next page
        // has been appended.
        TestSupport.waitFor(() -> {
            recycler.scrollBy(0, 100000);
            return recycler.getAdapter().getItemCount() == 12;
        });
        // The request that fetched the extra rows must carry the create time of the s3 copy as
        // endTime.
        assertTrue(TestSupport.server().log.stream().anyMatch(l -> l.contains("endTime=2026-10-03 08:00:00")));
        // Position 0 holds the newest record, the seeded exchange row with a minus 20 amount, and
        // position 11 holds the s1 copy, the oldest.
        recycler.scrollToPosition(0);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        List<String> newest = TestSupport.texts(recycler.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(newest.toString(), newest.containsAll(java.util.Arrays.asList("兑换", "兑换洗车券", "-20", "2026-11-15 12:30:00")));
        recycler.scrollToPosition(11);
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(11) != null);
        assertTrue(TestSupport.texts(recycler.findViewHolderForAdapterPosition(11).itemView).contains("2026-10-01 08:00:00"));

        activity.findViewById(R.id.ll_token_rule).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("摩范币说明", page.getStringExtra("PAGE_TITLE"));
        String url = page.getStringExtra("Url");
        assertTrue(url, url.startsWith("http://h5.freightco.example/build/driver/function/src/introduction_of_gold.html?did=1001&session_id="));
    }
}
