package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoEditActivityTest {
    @Test
    public void bankCardIsReadAndAccountSaved() throws Exception {
        BackendServer server = TestSupport.freshServer();
        TestSupport.loginAs("1002");
        DriverInfoEditActivity activity = Robolectric.buildActivity(DriverInfoEditActivity.class,
                new Intent().putExtra("step", 1)).setup().get();
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        settle();

        page.findViewById(R.id.take_photo).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                TestSupport.photoResult("card.jpg", "card 6222020200998877665 end".getBytes(StandardCharsets.ISO_8859_1)));
        TextView number = page.findViewById(R.id.id_card_number);
        TestSupport.waitFor(() -> number.getText().toString().equals("6222020200998877665"));

        pick(page, R.id.province, "北京市");
        pick(page, R.id.city, "北京市");
        pick(page, R.id.bank, "中国工商银行");
        pick(page, R.id.bank_branch, "北京海淀支行");
        activity.nextButton.performClick();
        TestSupport.waitFor(() -> activity.pager.getCurrentItem() == 1);

        JsonObject driver = server.data.driver("1002");
        assertEquals("6222020200998877665", driver.get("bankCard").getAsString());
        assertEquals("北京海淀支行", driver.get("bank_branch").getAsString());
        assertEquals(1, server.data.stored("bankAccount").size());
    }

    private static void pick(View page, int row, String item) {
        page.findViewById(row).performClick();
        TestSupport.waitFor(() -> true);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            position = item.equals(list.getAdapter().getItem(i)) ? i : position;
        }
        list.performItemClick(null, position, position);
        settle();
    }

    private static void settle() {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
