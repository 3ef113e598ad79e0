/*
 * Permission callback for one photo slot of FeedBack2Activity. On grant it runs a single chained
 * call that is given a Matisse CaptureStrategy and the slot index. On denial it shows a long toast
 * built from the denied permission list.
 */
package com.norvenia.driver.activity;

import android.widget.Toast;

import com.norvenia.driver.R;
import com.mylhyl.acp.AcpListener;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

class PhotoPickPermissionListener
implements AcpListener {
    final FeedBack2Activity activity;
    final int photoIndex;

    PhotoPickPermissionListener(FeedBack2Activity activity, int photoIndex) {
        this.activity = activity;
        this.photoIndex = photoIndex;
    }

    @Override
    public void onGranted() {
        // The first int passed to d is 4 minus photoIndex when photoPaths is non-null, otherwise
        // 4; for example, photoIndex 1 with photoPaths set gives 3.
        c.y.a.b_2.a(this.activity).a(c.y.a.c_2.c()).b(true).a(new CaptureStrategy(true, "com.norvenia.driver.fileprovider", "test")).c(true).d(this.activity.photoPaths != null ? 4 - this.photoIndex : 4).a(0.5f).d(false).c(10).a(true).b(this.activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).e(-1).a(0.85f).a(new c.y.a.a.a.a_2()).a(this.photoIndex);
    }

    @Override
    public void onDenied(List<String> list) {
        // Toast length 1 is LENGTH_LONG; the denied permissions appear through the list's
        // toString.
        Toast.makeText(this.activity.context, list.toString() + "\u6743\u9650\u62d2\u7edd", 1).show();
    }
}
