package app.util;

import m.c.a.a.d.b_2;
import m.c.a.a.d.d_2;

final class UpdateInfoParser implements d_2 {
    UpdateInfoParser() {
    }

    @Override
    public b_2 parse(String response) {

        AppLog.debug("ForUpdateConfig", "服务器端返回更新:" + response);

        return UpdateConfig.parseUpdateInfo(response);
    }

}
