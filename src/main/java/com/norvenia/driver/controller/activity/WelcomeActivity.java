/*
 * Splash screen that routes the user onward once privacy consent exists. onCreate registers with
 * the default EventBus, then either starts the delayed jump when consent is stored as true or
 * shows the privacy agreement dialog. A later Message with what equal to NAVIGATE_MESSAGE starts
 * the jump with no splash delay. With a stored token, StartMainRunnable runs after 200 ms;
 * otherwise StartLoginRunnable runs after the given delay.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.norvenia.driver.dialog.PrivacyAgreementDialogFragment;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity {
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    public final static int NAVIGATE_MESSAGE = 9910;

    private final int splashDelay = 3000;

    private void jumpAfterDelay(int splashDelay) {
        // A non-empty TOKEN config counts as logged in, and the delay argument is then ignored;
        // e.g. jumpAfterDelay(3000) still waits only 200 ms.
        boolean isLoggedIn = !StringUtils.isEmpty(ConfigUtils.getConfig(getApplicationContext(), ConfigKey.TOKEN));
        if (isLoggedIn) { // token is present, jump directly to Main page
            new Handler().postDelayed(new StartMainRunnable(this), 200);
        } else
            new Handler().postDelayed(new StartLoginRunnable(this), splashDelay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Boolean hasAgreePrivacyAgreement = (Boolean) PreferenceStore.getInstance(this).get(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT);
        // A missing preference comes back null and is treated like false, so a first launch shows
        // the dialog.
        if (hasAgreePrivacyAgreement != null && hasAgreePrivacyAgreement) {
            jumpAfterDelay(splashDelay);
        } else {
            PrivacyAgreementDialogFragment.newInstance().show(getSupportFragmentManager(), "PrivacyAgreementDialogFragment");
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in onCreate so the bus stops delivering messages
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(Message message) {
        if (message.what == NAVIGATE_MESSAGE) {
            jumpAfterDelay(0);
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG);
        super.onResume();
    }

    /**
     * Left empty without calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
