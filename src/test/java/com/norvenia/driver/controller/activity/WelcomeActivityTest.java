/*
 * Covers the start-up branches of WelcomeActivity, chosen by the stored privacy-consent flag and
 * the saved token. Without consent it shows PrivacyAgreementDialogFragment. Agreeing stores TRUE
 * and moves on to Login2Activity. Either link opens a WebViewActivity page while the dialog stays
 * up. Refusing finishes the activity without storing consent or starting anything. With consent
 * already stored, the dialog is skipped and a delayed step opens Login2Activity when there is no
 * token, or MainActivity when one is saved. Each test sets the flag itself so the branch taken
 * does not depend on earlier state.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.Button;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.Login2Activity;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import com.norvenia.driver.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void firstStartAsksForConsentThenOpensLogin() {
        // Storing null clears the consent flag so the first-start branch runs.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).put(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT, null);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Running pending main-looper work commits the dialog fragment before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivacyAgreementDialogFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());

        ((Button) dialog.getView().findViewById(R.id.btn_agree)).performClick();
        // The navigation after agreeing is scheduled on the main looper, so the clock is moved 3 s
        // to let it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(Boolean.TRUE, PreferenceStore.getInstance(activity).get(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheirPagesAndRefusingQuits() {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).put(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT, null);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivacyAgreementDialogFragment");

        dialog.getView().findViewById(R.id.tv_privacy_agreement).performClick();
        // loadedPage consumes one started intent per call, so the two links are checked in the
        // order they were clicked.
        assertEquals("http://h5.example/build/h5/useragreement.html", loadedPage());
        dialog.getView().findViewById(R.id.tv_user_agreement).performClick();
        assertEquals("http://wap.example/Driver/user_protocol", loadedPage());
        // Both links leave the dialog showing.
        assertTrue(dialog.getDialog().isShowing());

        dialog.getView().findViewById(R.id.btn_refuse).performClick();
        // Refusing also ends through delayed main-looper work, hence the 3 s advance before
        // checking isFinishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        assertNull(PreferenceStore.getInstance(activity).get(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT));
        // The two link launches were already taken by loadedPage, so an empty queue means refusing
        // started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens the page that the last started WebViewActivity was asked for, and returns the URL its WebView loaded. */
    private static String loadedPage() {
        // Fails here if the last start was not a WebViewActivity, so a wrong link target shows up
        // before any URL comparison.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf(page.mWebView).getLastLoadedUrl();
    }

    @Test
    public void laterStartSkipsTheDialogAndASavedTokenOpensMain() {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putBoolean(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT, true);
        // An empty token forces the branch that opens the login screen.
        ConfigUtils.putValue(RuntimeEnvironment.getApplication(), ConfigKey.TOKEN, "");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // At 2 s the activity is still running with no dialog; one more second is enough for the
        // login launch, so that launch falls due between the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PrivacyAgreementDialogFragment"));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Login2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Logging in saves a token, so the next WelcomeActivity takes the MainActivity branch,
        // which fires within 200 ms.
        TestSupport.loginAs("1001");
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
