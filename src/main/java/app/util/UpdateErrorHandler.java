package app.util;

import android.content.Context;

import app.push.ToastUtils;
import m.c.a.a.b.d_2;

final class UpdateErrorHandler extends d_2 {
    final Context context;

    UpdateErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public void a(int code, String message) {
        ToastUtils.showToastMessage(this.context, "更新失败");
        AppLog.errorQuiet("ForUpdateConfig", "版本更新失败："+message+"code="+code);
    }


}
