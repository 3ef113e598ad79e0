/*
 * Opens in-app navigation from the order-flow screen of order 2006 with a set device location,
 * then checks the voice prompt and the route strategy settings. The text-to-speech engine is
 * initialised by hand through its shadow, after which the first spoken text must open with the
 * start-navigation announcement. In the settings sheet, toggles 1 and 3 are switched on and saved.
 * The saved string then reads true,false,true,false, and the navigator's strategy becomes 1 | 2,
 * which is 3, up from 0.
 */
package com.norvenia.driver.controller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNavi;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.util.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GPSNaviActivityTest {
    @Test
    public void plansTheDriveToThePickupStartsItAndTheTogglesChangeTheStrategy() {
        TestSupport.freshServer();
        TestSupport.fix(39.95, 116.40);
        OrderFlowDetailsActivity flow = OrderFlowDetailsActivityTest.open("2006");
        flow.llNavigation.performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GPSNaviActivity.class.getName(), start.getComponent().getClassName());

        GPSNaviActivity navi = Robolectric.buildActivity(GPSNaviActivity.class, start).setup().get();
        TestSupport.waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // Robolectric does not call the init listener by itself, so SUCCESS is delivered here to
        // let the screen start speaking.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TestSupport.waitFor(() -> shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null);
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().startsWith("开始导航"));
        assertEquals(0, AMapNavi.getInstance(navi).getStrategy());

        navi.findViewById(R.id.btn_nav_setting).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sqbtn_nav_setting1).performClick();
        sheet.findViewById(R.id.sqbtn_nav_setting3).performClick();
        sheet.findViewById(R.id.btn_ok).performClick();
        assertEquals("true,false,true,false", AppPrefs.getNavSetting(navi));
        assertEquals(1 | 2, AMapNavi.getInstance(navi).getStrategy());
    }
}
