/*
 * Reacts to a failed update request by showing the user a toast and logging the error message with
 * its code.
 */
package app.util;

import android.content.Context;

import app.push.ToastUtils;
import upgrade.lib.core.RequestCallback;

final class UpdateErrorHandler extends RequestCallback {
    final Context context;

    UpdateErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToastMessage(this.context, "更新失败");
        AppLog.errorQuiet("ForUpdateConfig", "版本更新失败："+message+"code="+code);
    }


}
