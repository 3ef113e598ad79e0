/*
 * Hosts a bare DriverInfoFragment in a plain FragmentActivity and taps the today-income row as two
 * drivers. For driver 1001 this opens WebViewActivity with a wallet URL carrying the did and the
 * current session id. For driver 1002 it opens DriverInfoEditActivity at step 1. The target
 * depends only on which driver is logged in, since both tests share tapIncome.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.DriverInfoEditActivity;
import com.norvenia.driver.controller.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoFragmentWalletTest {
    @Before
    public void freshStandIn() {
        TestSupport.freshServer();
    }

    private static Intent tapIncome() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DriverInfoFragment fragment = new DriverInfoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The click listener is attached later than commitNow, so the test waits for it; a click
        // before that would start nothing.
        TestSupport.waitFor(() -> fragment.llTodayIncome.hasOnClickListeners());
        // Clears launches from setup so the intent returned comes from the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        fragment.llTodayIncome.performClick();
        // peekNextStartedActivity leaves the intent queued, so the following get still returns it.
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void certifiedDriverGetsTheWalletPage() {
        String session = TestSupport.loginAs("1001");
        Intent wallet = tapIncome();
        assertEquals(WebViewActivity.class.getName(), wallet.getComponent().getClassName());
        String url = wallet.getStringExtra("Url");
        // Comparing against the session returned by loginAs shows the URL uses the current
        // session, followed by a further parameter.
        assertTrue(url, url.contains("/my_wallet.html?did=1001&session_id=" + session + "&"));
    }

    @Test
    public void driverWithoutABankCardIsSentToThatStep() {
        TestSupport.loginAs("1002");
        Intent step = tapIncome();
        assertEquals(DriverInfoEditActivity.class.getName(), step.getComponent().getClassName());
        // The default of 0 makes a missing extra fail instead of passing.
        assertEquals(1, step.getIntExtra("step", 0));
    }
}
