/*
 * Handles the result of the remote config request started by ConfigManager.fetchConfig. When a
 * success carries non-null data, it records the fetch time, passes the data to the manager to
 * cache and persist each setting, and stores the whole bean in PreferenceStore. Errors are only
 * logged.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.ConfigModelBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

class ConfigFetchCallback implements ResultCallback<JsonResultDataBaseBean<ConfigModelBean>> {
    final ConfigManager manager;
    final Context context;

    ConfigFetchCallback(ConfigManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<ConfigModelBean> entity) {
        // A response without data leaves the earlier config and the saved fetch time unchanged.
        if (entity != null && entity.getData() != null) {
            AppPrefs.setConfigTime(context, System.currentTimeMillis());
            manager.saveConfig(context, entity.getData());
            PreferenceStore.getInstance(context).put(PrefKey.GROUBLE_CONFIG, entity.getData());
        }
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String errorDetail, Exception exception) {
        AppLog.debug("ConfigManager", "get config failed : " + message);
    }
}
