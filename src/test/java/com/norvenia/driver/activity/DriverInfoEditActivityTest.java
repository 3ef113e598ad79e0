/*
 * Drives the driver-information editing screen end to end against the local test backend. Each
 * test logs a driver in, opens the screen at a given step, answers its camera intents and list
 * popups, then checks both the on-screen state and what the backend stored. The private helpers
 * share one pattern: click a control, answer the camera or popup it opened, then call settle.
 * Settling means the next step starts only after any showing dialog has closed.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.fragment.AccredIDcardFragment;
import com.norvenia.driver.controller.fragment.IDcardWithDriverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoEditActivityTest {
    @Test
    public void bankCardIsReadAndAccountSaved() throws Exception {
        BackendServer server = TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1002");
        // The "step" extra picks the page the screen opens on; with 1 the test expects fragment 0
        // to hold the bank-card controls used below.
        DriverInfoEditActivity activity = Robolectric.buildActivity(DriverInfoEditActivity.class,
                new Intent().putExtra("step", 1)).setup().get();
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // Waits out any dialog raised while the page starts, before its buttons are touched.
        settle();

        page.findViewById(R.id.take_photo).performClick();
        // The take-photo button must start a camera capture for result; the test takes that exact
        // intent so the reply below is routed to the same request.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The fake photo bytes carry the card digits between other text, and the wait below
        // expects the number field to show only that digit run.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                TestSupport.photoResult("card.jpg", "card 6222020200998877665 end".getBytes(StandardCharsets.ISO_8859_1)));
        TextView number = page.findViewById(R.id.id_card_number);
        TestSupport.waitFor(() -> number.getText().toString().equals("6222020200998877665"));

        // Each pick opens the list popup for one row and selects the named entry, done in the
        // rows' order on the page.
        pick(page, R.id.province, "北京市");
        pick(page, R.id.city, "北京市");
        pick(page, R.id.bank, "中国工商银行");
        pick(page, R.id.bank_branch, "北京海淀支行");
        // Next moves the pager to item 1; only then are the server's records for driver 1002 read.
        activity.nextButton.performClick();
        TestSupport.waitFor(() -> activity.pager.getCurrentItem() == 1);

        JsonObject driver = server.data.driver("1002");
        assertEquals("6222020200998877665", driver.get("bankCard").getAsString());
        assertEquals("北京海淀支行", driver.get("bank_branch").getAsString());
        // A single bankAccount entry shows one save for the one click of next.
        assertEquals(1, server.data.stored("bankAccount").size());
    }

    /**
     * Walks the ID-card steps: front and back photos, then the photo held in hand. It checks that
     * finishing stores the certificates and points the driver's three photo fields at received
     * uploads.
     */
    @Test
    public void idCardPhotosAreSubmittedForReview() throws Exception {
        BackendServer server = TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1003");
        // Step 2 opens on the ID-card page; its fragment is found by class rather than by index.
        DriverInfoEditActivity activity = Robolectric.buildActivity(DriverInfoEditActivity.class,
                new Intent().putExtra("step", 2)).setup().get();
        View idPage = page(activity, AccredIDcardFragment.class);
        photo(activity, idPage.findViewById(R.id.take_front_photo), "front.jpg");
        // the loading dialog closes once the token is in; the driver waits for the photo's own answer
        TestSupport.waitFor(() -> ((TextView) idPage.findViewById(R.id.take_front_photo)).getText().toString().equals("重新拍照"));
        // The back photo starts only after the front button's label turns to the retake text, so
        // each photo's answer has arrived before the next photo is taken.
        photo(activity, idPage.findViewById(R.id.take_back_photo), "back.jpg");
        TestSupport.waitFor(() -> ((TextView) idPage.findViewById(R.id.take_back_photo)).getText().toString().equals("重新拍照"));
        activity.nextButton.performClick();
        TestSupport.waitFor(() -> activity.pager.getCurrentItem() == 2);

        View handPage = page(activity, IDcardWithDriverFragment.class);
        photo(activity, handPage.findViewById(R.id.take_photos), "hand.jpg");
        TestSupport.waitFor(() -> ((TextView) handPage.findViewById(R.id.take_photos)).getText().toString().equals("重新拍照"));
        // On the last page the next button shows the finish label instead.
        assertEquals("完成", activity.nextButton.getText().toString());
        activity.nextButton.performClick();
        // Two certificate entries are expected after finishing; the test waits for that count,
        // then settles any dialog before reading the popup.
        TestSupport.waitFor(() -> server.data.stored("certificate").size() == 2);
        settle();

        // The success notice is a popup window, not a dialog, so it is read from the application's
        // latest popup.
        View done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("恭喜您,您已成功完善了银行卡相关信息!", ((TextView) done.findViewById(R.id.content_text)).getText().toString());
        // Pressing the acknowledge button must close the whole screen.
        done.findViewById(R.id.i_know).performClick();
        assertTrue(activity.isFinishing());
        JsonObject driver = server.data.driver("1003");
        // Each of idFront, idBack and inHand on the driver record must name a key in the server's
        // upload map.
        for (String field : new String[]{"idFront", "idBack", "inHand"}) {
            assertTrue(field, server.data.uploads.containsKey(driver.get(field).getAsString()));
        }
    }

    /**
     * Returns the view of the first attached fragment that is an instance of type, e.g. the
     * hand-photo page once the pager has built it. It fails the test with that type's simple name
     * when no such fragment exists.
     */
    private static View page(DriverInfoEditActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Clicks button, then answers the camera intent it started with RESULT_OK and a photo named
     * name, whose bytes are "photo " followed by name, then settles.
     */
    private static void photo(Activity activity, View button, String name) throws Exception {
        button.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                TestSupport.photoResult(name, ("photo " + name).getBytes(StandardCharsets.ISO_8859_1)));
        settle();
    }

    /**
     * Opens the picker for row, finds item in the popup's list and clicks its position; matching
     * uses equals on the adapter items, so the items must be the strings themselves.
     */
    private static void pick(View page, int row, String item) {
        page.findViewById(row).performClick();
        // The condition is already true, so this call is made only for what waitFor itself does
        // before checking it.
        TestSupport.waitFor(() -> true);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every entry is checked and the last match wins; with no match position stays -1 and
            // the click below is made at -1.
            position = item.equals(list.getAdapter().getItem(i)) ? i : position;
        }
        list.performItemClick(null, position, position);
        settle();
    }

    /**
     * Waits until there is no latest dialog or it is no longer showing; popup windows are not
     * waited on.
     */
    private static void settle() {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
