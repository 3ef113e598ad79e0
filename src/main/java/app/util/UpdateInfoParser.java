/*
 * Logs the server's raw update response, then passes its conversion into UpdateInfo2 to
 * UpdateConfig.parseUpdateInfo.
 */
package app.util;

import upgrade.lib.core.UpdateInfo2;
import upgrade.lib.core.UpdateParser;

final class UpdateInfoParser implements UpdateParser {
    UpdateInfoParser() {
    }

    @Override
    public UpdateInfo2 parse(String response) {

        AppLog.debug("ForUpdateConfig", "服务器端返回更新:" + response);

        return UpdateConfig.parseUpdateInfo(response);
    }

}
