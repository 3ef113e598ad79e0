/*
 * Drives the car-details screen end to end against the test backend. After a login and a config
 * fetch, the test opens the screen from the driver profile's car row and picks a type, a model and
 * a tag through dialogs. It then attaches three photos through camera results, enters a plate and
 * submits, and finally checks the toast and the driver record the backend kept. Dialogs are found
 * by their fragment tags, and list items are clicked only after the RecyclerView is given a fixed
 * size.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import app.util.ConfigManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarInformationActivityTest {
    @Test
    public void choicesAndPhotosAreSaved() throws Exception {
        BackendServer server = TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1003");
        new ConfigManager().fetchConfig(RuntimeEnvironment.getApplication());
        // The wait ends only once the fetched config is stored under GROUBLE_CONFIG, so the
        // screens below open with it already in place.
        TestSupport.waitFor(() -> PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).get(PrefKey.GROUBLE_CONFIG) != null);
        // The car screen is reached by clicking the profile's car row and replaying the intent it
        // started, so it gets the extras the app itself builds; driverInfo turns non-null once the
        // profile request has returned.
        DriverInformationActivity profile = Robolectric.buildActivity(DriverInformationActivity.class).setup().get();
        TestSupport.waitFor(() -> profile.driverInfo != null);
        profile.carView.performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        CarInformationActivity activity = Robolectric.buildActivity(CarInformationActivity.class, open).setup().get();
        // Driver 1003's seeded car type must be shown before any choice is made, otherwise the
        // reply could overwrite the pick below.
        TestSupport.waitFor(() -> activity.tvCarType.getText().toString().equals("小面包车"));

        activity.cltCarType.performClick();
        // Item 1 of dialog1's list replaces the seeded type; the assertion checks the label
        // changed at once.
        clickItem(dialog(activity, "dialog1").findViewById(R.id.rcv_list), 1);
        assertEquals("依维柯", activity.tvCarType.getText().toString());
        activity.cltCarModel.performClick();
        // The model dialog is confirmed with whatever it preselects; carBrandId leaves 0 only once
        // that choice has been applied.
        dialog(activity, "dialog2").findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> activity.carBrandId != 0);
        activity.cltCarTags.performClick();
        View tags = dialog(activity, "dialog3");
        clickItem(tags.findViewById(R.id.rcv_tags), 0);
        tags.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> activity.carTags != null && !activity.carTags.isEmpty());

        // Each photo view starts a camera for result; the reply is a file named after the view's
        // hashCode, so the three photos have distinct files and contents.
        for (View photo : new View[]{activity.photoImage1, activity.photoImage2, activity.photoImage3}) {
            photo.performClick();
            Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                    TestSupport.photoResult(photo.hashCode() + ".jpg", ("car " + photo.hashCode()).getBytes(StandardCharsets.ISO_8859_1)));
            // Each upload must finish before the next photo is taken.
            TestSupport.waitFor(() -> !activity.uploadDialog.isShowing());
        }
        activity.etLicensePlate.setText("沪B54321");
        activity.btnSubmit.performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertEquals("车辆信息提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject driver = server.data.driver("1003");
        assertEquals("沪B54321", driver.get("CarNum").getAsString());
        // The backend records detailType 21 for the type picked at position 1; brand and tags must
        // match what the screen holds.
        assertEquals(21, driver.get("detailType").getAsInt());
        assertEquals(String.valueOf(activity.carBrandId), driver.get("carbranddetail").getAsString());
        assertEquals(activity.carTags, driver.get("carTags").getAsString());
        // Every picture field holds a key found among the backend's uploads, so each photo was
        // both uploaded and linked to the driver.
        for (String pic : new String[]{"carPic", "driveLicensePic", "travelLicensePic"}) {
            assertTrue(pic, server.data.uploads.containsKey(driver.get(pic).getAsString()));
        }
    }

    private static View dialog(CarInformationActivity activity, String tag) {
        // With an always-true condition, waitFor only idles the main looper once, which commits
        // the dialog fragment the click showed before it is looked up by tag.
        TestSupport.waitFor(() -> true);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static void clickItem(RecyclerView list, int position) {
        // A RecyclerView makes no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitFor(() -> true);
    }
}
