/*
 * Opens the invite screen with an invite link and two counts passed as extras. It checks that the
 * counts are shown and that the QR image on screen decodes back to exactly that link.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteUserActivityTest {
    @Test
    public void theInviteLinksQrCodeShows() throws Exception {
        String link = "http://h5.freightco.example/build/driver/invite.html?did=1001";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InviteUserActivity.class)
                .putExtra("inviteUrl", link).putExtra("fanCount", 7).putExtra("invitationNumber", 3);
        InviteUserActivity activity = Robolectric.buildActivity(InviteUserActivity.class, start).setup().get();
        // The title and the two counts, 7 and 3, must appear among the screen's texts.
        assertTrue(TestSupport.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("邀请用户", "7", "3")));

        // The QR bitmap's ARGB pixels are copied into an array and passed to ZXing's QR reader
        // through a luminance source and hybrid binarizer; decode throws if no code is found.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
    }
}
