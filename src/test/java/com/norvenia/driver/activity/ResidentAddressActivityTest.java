/*
 * Drives the resident-address picker end to end under Robolectric against the in-process test
 * backend. The first test starts on the driver profile screen and takes the intent its address row
 * launches for a result. It then runs a text search in the picker, taps the first hit and passes
 * the picker's result intent back to the profile, which must both relabel the row and save the
 * address on the server. The second test calls the camera listener directly with a map centre and
 * checks that the reverse lookup fills the city and lists nearby places in distance order.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import app.util.ConfigManager;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResidentAddressActivityTest {
    @Test
    public void searchedPlaceBecomesTheResidentAddress() {
        BackendServer server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // The profile screen is only opened once the fetched config has reached the preference
        // store, so it starts with that config present.
        new ConfigManager().fetchConfig(RuntimeEnvironment.getApplication());
        TestSupport.waitFor(() -> PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).get(PrefKey.GROUBLE_CONFIG) != null);
        DriverInformationActivity profile = Robolectric.buildActivity(DriverInformationActivity.class).setup().get();
        TestSupport.waitFor(() -> profile.driverInfo != null);
        profile.addressView.performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        ResidentAddressActivity picker = Robolectric.buildActivity(ResidentAddressActivity.class, open).setup().get();

        picker.etAddressSearch.setText("中关村");
        // idleFor advances the main looper clock by one second, running any delayed work the text
        // change posted before the results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> !picker.addressList.isEmpty());
        assertEquals("中关村", picker.addressList.get(0).getAddress());
        // Pending main-thread work is run so that a row is bound at position 0 before it is looked
        // up and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        picker.rcvAddressList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());

        // The profile never launched the picker itself here, so the picker's result intent is
        // passed back by hand with the same request intent.
        shadowOf(profile).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestSupport.waitFor(() -> profile.addressView.getText().toString().equals("常驻地址：中关村"));
        assertEquals("中关村", server.data.driver("1001").get("address").getAsString());
    }

    @Test
    public void movingTheMapListsThePlacesAroundItsCentreNearestFirst() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        ResidentAddressActivity picker = Robolectric.buildActivity(ResidentAddressActivity.class).setup().get();
        new ResidentAddressCameraListener(picker).onCameraChangeFinish(new CameraPosition(new LatLng(39.9095, 116.4055), 16, 0, 0));
        // Each pass idles the main looper inside the wait, because the places list is filled by
        // work posted to it.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return picker.addressList.size() == 2;
        });
        assertEquals("北京", picker.currentCity);
        assertEquals("王府井步行街", picker.addressList.get(0).getAddress());
        assertEquals("天安门广场", picker.addressList.get(1).getAddress());
    }
}
