// Part of the Acp stand-in: a transparent activity that asks the framework for the missing
// permissions and hands the answer back to Acp. Manifest:
// <activity android:name="com.mylhyl.acp.AcpActivity" android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class AcpActivity extends Activity {
    static final String EXTRA_REQUEST_ID = "acp.request_id";
    static final String EXTRA_PERMISSIONS = "acp.permissions";
    private static final int REQUEST_CODE = 0x0ACB;

    private int requestId;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An interrupted request comes back with no answers; report the asked permissions as denied.
        Acp.getInstance(this).onResult(requestId, asked.length > 0 ? asked : permissions, grantResults);
        finish();
    }
}
