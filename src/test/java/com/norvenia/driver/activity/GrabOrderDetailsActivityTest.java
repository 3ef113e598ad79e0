/*
 * Follows one pending order from the live grab list into its detail screen and grabs it. The
 * detail fields must match the order and a confirm dialog repeats the notes. Confirming assigns
 * the order to driver 1001 on the server. The test runs with a 2000dp screen height qualifier.
 */
package com.norvenia.driver.activity;

import android.app.Dialog;
import android.content.Intent;

import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.fragment.RealTimeGrabListFragment;
import com.norvenia.driver.controller.fragment.RealTimeGrabListFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabOrderDetailsActivityTest {
    @Test
    @Config(qualifiers = "h2000dp")
    public void pendingOrderDetailsShowTheOrderAndGrabIt() {
        RealTimeGrabListFragment list = RealTimeGrabListFragmentTest.openLiveList("1001");
        RealTimeGrabListFragmentTest.card(list, "2002").performClick();
        // Clicking card 2002 must start GrabOrderDetailsActivity, which is built from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GrabOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        GrabOrderDetailsActivity details = Robolectric.buildActivity(GrabOrderDetailsActivity.class, intent).setup().get();

        List<String> texts = TestSupport.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("朝阳区建国路88号") && texts.contains("丰台区丽泽路16号"));
        // Distance shows one decimal with the km unit, e.g. 28.0; for the total price only the
        // yuan suffix is checked.
        assertEquals("28.0公里", details.tvKilometer.getText().toString());
        assertTrue(details.tvOrderTotalPrice.getText().toString().endsWith("元"));
        assertEquals("有一台冰箱，需要两人搬运", details.tvNotes.getText().toString());

        details.btnAction.performClick();
        Dialog confirm = ShadowAlertDialog.getLatestDialog();
        assertTrue(TestSupport.texts(confirm).contains("有一台冰箱，需要两人搬运"));
        // OK in the confirm dialog sends the grab; order 2002 on the server then has driverId 1001
        // and orderFlag 2200.
        confirm.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> "1001".equals(RealTimeGrabListFragmentTest.order("2002").get("driverId").getAsString()));
        assertEquals(2200, RealTimeGrabListFragmentTest.order("2002").get("orderFlag").getAsInt());
        // A second dialog offering to view the order appears, and the action button ends disabled
        // with the grabbed label.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestDialog().isShowing()
                && TestSupport.texts(ShadowAlertDialog.getLatestDialog()).contains("查看订单"));
        TestSupport.waitFor(() -> !details.btnAction.isEnabled());
        assertEquals("已抢单", details.btnAction.getText().toString());
    }
}
