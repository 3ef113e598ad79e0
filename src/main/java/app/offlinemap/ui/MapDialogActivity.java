package app.offlinemap.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

/**
 * Asks whether to download offline map data. "Download" opens the map SDK's offline map page
 * (whose pages are BaseMapPage), "cancel" closes; either way this screen ends.
 */
public class MapDialogActivity extends Activity {

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new AlertDialog.Builder(this)
                .setTitle("离线地图")
                .setMessage("下载离线地图数据，可在网络不好时查看地图，是否现在下载？")
                .setCancelable(false)
                .setPositiveButton("下载", new ConfirmClickListener(this))
                .setNegativeButton("取消", new FinishClickListener(this))
                .show();
    }

    /**
     * Opens the offline map download page and closes this one.
     */
    final void downloadExitDataAndFinish() {
        startActivity(new Intent(this, OfflineMapActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
