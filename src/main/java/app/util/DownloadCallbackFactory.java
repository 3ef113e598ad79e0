package app.util;

import android.app.Activity;

import m.c.a.a.b.f_2;
import m.c.a.a.c.m_2;
import m.c.a.a.d.b_2;

final class DownloadCallbackFactory implements m_2 {
    DownloadCallbackFactory() {
    }

    @Override
    public f_2 a(b_2 updateInfo, Activity activity) {
        return new DownloadCallback(this, activity);
    }
}
