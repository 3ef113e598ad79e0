/*
 * Tests the cargo-photo step of an order's flow. photograph opens the order-flow screen, slides
 * its bar to reach the photo screen, returns one PNG from the camera and confirms it; the tests
 * then follow the order's orderFlag on the backend. Robolectric does not run started services, so
 * runUploadService drains the started-service queue and handles each upload intent itself. The
 * tests change an order by calling addProperty on the row that order() returns.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.OrderFlowDetailsActivity;
import com.norvenia.driver.controller.activity.OrderFlowDetailsActivityTest;
import com.norvenia.driver.service.UploadCargoPictureIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.config.ProviderDao;
import com.norvenia.driver.bean.CargoPicturesDBBean;

import app.job.CargoPictureUploadJob;
import com.norvenia.driver.utilsnew.JobManagerSingleton;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CargoTakingPicturesActivityTest {
    private static JsonObject order(String id) {
        return TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals(id));
    }

    /** The cargo photo screen as the order-flow slide opens it at the pickup, with one photo taken and confirmed. */
    private static OrderFlowDetailsActivity photograph(String orderId) throws Exception {
        // storedPicture reads only row 0, so the picture rows are deleted first.
        ProviderDao.delete2(RuntimeEnvironment.getApplication(), "CargoPicturesDBBean", null, null);
        // A location is reported before the flow opens; fix returns only after the app has saved
        // it as the last location.
        TestSupport.fix(39.9087, 116.4575);
        OrderFlowDetailsActivity flow = OrderFlowDetailsActivityTest.open(orderId);
        // An order at flag 3300 needs one extra slide, which the backend answers with 4000; the
        // next slide then opens the photo screen.
        if (order(orderId).get("orderFlag").getAsInt() == 3300) {
            OrderFlowDetailsActivityTest.slide(flowBar(flow));
            TestSupport.waitFor(() -> order(orderId).get("orderFlag").getAsInt() == 4000);
        }
        OrderFlowDetailsActivityTest.slide(flowBar(flow));
        // The photo screen is built from the intent the slide started, so it gets the order's
        // extras.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CargoTakingPicturesActivity> controller = Robolectric.buildActivity(CargoTakingPicturesActivity.class, start).setup();
        CargoTakingPicturesActivity activity = controller.get();
        // The first click opens the camera; after the result the same button reads as the done
        // label, and a second click confirms and finishes the screen.
        activity.okAndTakePhotoButton.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // A real 40x30 PNG is written, so the photo bytes can be decoded as an image.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, TestSupport.photoResult("cargo.png", png.toByteArray()));
        assertEquals("完成拍照", activity.okAndTakePhotoButton.getText().toString());
        activity.okAndTakePhotoButton.performClick();
        TestSupport.waitFor(activity::isFinishing);
        // The photo screen is torn down and the flow screen is returned, so tests can slide it
        // further.
        controller.pause().stop().destroy();
        return flow;
    }

    private static com.bravonix.driver.slidebar.SlideBar flowBar(OrderFlowDetailsActivity flow) {
        return (com.bravonix.driver.slidebar.SlideBar) flow.findViewById(com.norvenia.driver.R.id.order_flow_lefttab_item_slideBar);
    }

    private static CargoPicturesDBBean storedPicture() {
        List<CargoPicturesDBBean> rows = ProviderDao.query2(RuntimeEnvironment.getApplication(), "CargoPicturesDBBean",
                null, null, null, null, CargoPicturesDBBean.class);
        return rows.get(0);
    }

    /**
     * The whole started-service queue is drained; other services' intents are dropped. It returns
     * false while nothing was queued, which lets waitFor use it to wait for the job.
     */
    private static boolean runUploadService() {
        boolean ran = false;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (UploadCargoPictureIntentService.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildIntentService(UploadCargoPictureIntentService.class, i).create().handleIntent();
                ran = true;
            }
        }
        return ran;
    }

    @Test
    public void thePhotoIsStoredUploadedAndTheOrderLeavesThePickup() throws Exception {
        TestSupport.freshServer();
        photograph("2008");
        // 4150 is the flag the backend holds once the photo has been confirmed.
        TestSupport.waitFor(() -> order("2008").get("orderFlag").getAsInt() == 4150);
        assertTrue(runUploadService());
        TestSupport.waitFor(() -> !TestSupport.server().data.stored("cargoPicture").isEmpty());
        JsonObject picture = TestSupport.server().data.stored("cargoPicture").get(0);
        assertEquals("2008", Data.str(picture, "orderId"));
        assertTrue(Data.str(picture, "key").startsWith("goods/2008/"));
    }

    @Test
    public void aPayOnDeliveryOrderLeavesThePhotosAndItsTripKeepsToThePointsPassed() throws Exception {
        TestSupport.freshServer();
        // Flag 3300 sends photograph through its extra slide; payMethod 3 and receiptType 2 set
        // the order's payment and receipt.
        order("2008").addProperty("orderFlag", 3300);
        order("2008").addProperty("payMethod", 3);
        order("2008").addProperty("receiptType", 2);
        OrderFlowDetailsActivity flow = photograph("2008");
        TestSupport.waitFor(() -> order("2008").get("orderFlag").getAsInt() == 4150);
        // The second location is about 0.2 degrees of longitude east of the first, so the trip has
        // points to measure.
        TestSupport.fix(39.908, 116.656);
        OrderFlowDetailsActivityTest.slide(flowBar(flow));
        TestSupport.waitFor(() -> order("2008").get("orderFlag").getAsInt() == 4600);
        OrderFlowDetailsActivityTest.slide(flowBar(flow));
        TestSupport.waitFor(flow::isFinishing);
        assertEquals(5000, order("2008").get("orderFlag").getAsInt());
        // The trip's mileage must come from the points passed, so the automatic-mileage GPS toast
        // must not be the latest one.
        assertNotEquals("GPS异常，系统已为您自动规划里程。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadIsRetriedByTheJob() throws Exception {
        TestSupport.freshServer();
        photograph("2008");
        TestSupport.waitFor(() -> order("2008").get("orderFlag").getAsInt() == 4150);
        // With the order moved to driver 1002, the backend turns the upload down; the stored row
        // counts one attempt and nothing is stored.
        order("2008").addProperty("driverId", "1002");
        assertTrue(runUploadService());
        TestSupport.waitFor(() -> storedPicture().getUploadTimes() == 1);
        assertTrue(TestSupport.server().data.stored("cargoPicture").isEmpty());

        // The order is given back to driver 1001, and a job with no delay starts the upload
        // service again.
        order("2008").addProperty("driverId", "1001");
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new CargoPictureUploadJob(new com.birbit.android.jobqueue.Params(1).setDelayMs(0)));
        TestSupport.waitFor(CargoTakingPicturesActivityTest::runUploadService);
        TestSupport.waitFor(() -> !TestSupport.server().data.stored("cargoPicture").isEmpty());
        assertEquals("2008", Data.str(TestSupport.server().data.stored("cargoPicture").get(0), "orderId"));
    }
}
