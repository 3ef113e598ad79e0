/*
 * Reads the "phone" query parameter from the launching data URI and passes a non-empty number to
 * DeviceUtils.callPhone. It then finishes without showing any UI.
 */
package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.utilsnew.DeviceUtils;

public class CallPhoneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Uri mUri=getIntent().getData();
        String mobileNum=mUri.getQueryParameter("phone");
        if (!TextUtils.isEmpty(mobileNum)){
            DeviceUtils.callPhone(this,mobileNum);
        }

        // finish runs whether or not a number was found.
        this.finish();
    }

}
