/*
 * Feeds hand-built payloads to the Alibaba push receiver and checks what each action does. Action
 * 400000 starts MessageDialogActivity, whose dialog shows msg and button_name. Action 410000 posts
 * a notification whose id is the order id from the protocol page and whose target screen depends
 * on that page. Action 1100001 without a protocol posts a notification under its own action number
 * that opens MainActivity. Action 800000 sets the BAD_ORDER config to "true".
 */
package com.norvenia.driver.controller.receiver;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageDelivery;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.CurrentlyOrderRevenueActivity;
import com.norvenia.driver.controller.activity.DriverGetMoney5000;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.controller.activity.MessageDialogActivity;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bumped before each push, so the uuids run notice-1, notice-2 and so on, and no two payloads
     * are equal.
     */
    private int serial;

    @Test
    public void noticesOpenTheDialogAndMoneyPushesPostNotifications() {
        TestSupport.loginAs("1001");
        push("400000", "\"msg\":\"今晚22点系统维护\",\"button_name\":\"查看详情\",\"url\":\"http://h5.freightco.example/notice/1\"");
        Intent dialogIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        // The captured intent is replayed to build the dialog activity, which then shows its
        // AlertDialog.
        Robolectric.buildActivity(MessageDialogActivity.class, dialogIntent).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("今晚22点系统维护", shadowOf(dialog).getMessage().toString());
        assertEquals("查看详情", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The orderIncome page opens CurrentlyOrderRevenueActivity and passes the order id as an
        // extra.
        push("410000", "\"title\":\"收入到账\",\"msg\":\"订单2012收入已到账\",\"protocol\":\"app://open?page=orderIncome&orderId=2012\"");
        assertOpens(2012, CurrentlyOrderRevenueActivity.class, "收入到账", "订单2012收入已到账");
        assertEquals("2012", shadowOf(notification(2012).contentIntent).getSavedIntent().getStringExtra("orderId"));
        // The orderCollectionInfo2 page instead opens DriverGetMoney5000.
        push("410000", "\"title\":\"代收货款\",\"msg\":\"请向客户收款\",\"protocol\":\"app://open?page=orderCollectionInfo2&orderId=2013\"");
        assertOpens(2013, DriverGetMoney5000.class, "代收货款", "请向客户收款");
        push("1100001", "\"title\":\"平台公告\",\"msg\":\"新规则已生效\"");
        assertOpens(1100001, MainActivity.class, "平台公告", "新规则已生效");
    }

    @Test
    public void aNewNoCarOrderMarksItsTab() {
        TestSupport.loginAs("1001");
        push("800000", "\"orderNum\":\"2004\"");
        assertEquals("true", ConfigUtils.getConfig(app, ConfigKey.BAD_ORDER));
    }

    private void push(String action, String fields) {
        // The JSON is built by concatenation, so fields must already be properly quoted JSON
        // members.
        MessageDelivery.toReceiver(app, "{\"action\":\"" + action + "\",\"uuid\":\"notice-" + (++serial)
                + "\",\"channel\":0," + fields + "}");
        TestSupport.waitFor(() -> true);
    }

    private Notification notification(int id) {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertNotNull("no notification " + id, n);
        return n;
    }

    private void assertOpens(int id, Class<?> screen, String title, String text) {
        Notification n = notification(id);
        assertEquals(title, shadowOf(n).getContentTitle().toString());
        // Only requires the body text to be contained in the big text, so extra wording around it
        // still passes.
        assertTrue(shadowOf(n).getBigText().toString().contains(text));
        assertEquals(screen.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
