/*
 * Builds the version-check URL from the app's version code and stored device values, parses the
 * JSON reply into UpdateInfo, and assembles an update TaskChain. buildVersionUrl returns null
 * without a context or a readable positive version code. parseUpdateInfo copies the server's
 * fields through UpdateInfo's setters and marks type 2 as forced. checkUpdate links six steps into
 * one TaskChain.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import com.norvenia.driver.bean.UpdateInfo;
import com.norvenia.driver.view.UploadProgressDialog;
import com.google.gson.Gson;

import upgrade.lib.core.TaskChain;

import org.json.JSONObject;

public class UpdateConfig {

    private static final String TAG = "ForUpdateConfig";

    static UploadProgressDialog progressDialog;

    /**
     * 拼接版本更新检查的请求地址，获取版本号失败时返回 null
     */
    public static String buildVersionUrl(Context context, String phone) {
        if (context == null) {
            return null;
        }
        // versionCode stays 0 if getPackageInfo returns null, and the check below treats that as a
        // failed lookup.
        int versionCode = 0;
        try {
            // 获得APP版本号
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_CONFIGURATIONS);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            AppLog.errorQuiet(TAG, "获取版本更新code失败");
            return null;
        }

        if (versionCode <= 0) {
            AppLog.errorQuiet(TAG, "获取版本更新code失败");
            return null;
        }

        String deviceId = ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID);
        String macAddress = ConfigUtils.getConfig(context, ConfigKey.MAC_ADDRESS);
        String ver = ConfigUtils.getConfig(context, ConfigKey.VER_CODE);
        String uniqueId = StartupIdHelper.getStartupUniqueId(context);

        StringBuilder url = new StringBuilder();
        url.append("https://driver.fleet.example/Setting/version");// 版本更新接口
        url.append("?code=");
        url.append(versionCode);
        url.append("&fr=");
        url.append(ver);
        url.append("&macAddress=");
        url.append(macAddress);
        url.append("&deviceid=");
        url.append(deviceId);
        url.append("&uniqueId=");
        url.append(uniqueId);
        // Only phone is optional; it is added as the last parameter when non-empty, otherwise the
        // query ends with uniqueId.
        if (!StringUtils.isEmpty(phone)) {
            url.append("&phone=");
            url.append(phone);
        }
        return url.toString();
    }

    /*
     * 解析版本更新接口返回的json，type 为 2 时强制更新
     */
    public static UpdateInfo parseUpdateInfo(String jsonContent) {
        // Returns null for empty input. If code is not 0 or parsing fails before the Gson step,
        // the result is the UpdateInfo built from the raw text.
        if (StringUtils.isEmpty(jsonContent)) {
            return null;
        }
        UpdateInfo ui = new UpdateInfo(jsonContent);
        try {
            JSONObject jo = new JSONObject(jsonContent);
            // getInt and getString throw when code or data is missing, and the catch below then
            // returns the raw-text UpdateInfo.
            int code = jo.getInt("code");
            if (code == 0) {// 请求成功
                String data = jo.getString("data");
                if (data == null) {
                    return ui;
                }
                // The Gson result replaces ui, so the setters below act on the server's fields. It
                // gets the fetch time and copied URL, version and message. Type 2 sets forced,
                // type 1 clears it, and any other type leaves the flag untouched.
                ui = new Gson().fromJson(data, ui.getClass());
                if (ui == null) {
                    return ui;
                }
                ui.setUpdateTime(System.currentTimeMillis());
                ui.setUpdateUrl(ui.getUrl());
                ui.setVersionCode(ui.getVersioncode());
                ui.setVersionName(ui.getVersionname());
                ui.setUpdateContent(ui.getMsg());
                if (ui.getType() == 1) {
                    ui.setForced(false);
                } else if (ui.getType() == 2) {
                    ui.setForced(true);
                }
                ui.setIgnore(false);
            } else {// 请求失败
                AppLog.errorQuiet(TAG, "版本更新获取的数据错误：" + jsonContent);
            }
        } catch (Exception e) {
            AppLog.errorQuiet(TAG, "json解析失败");
            e.printStackTrace();
        }

        return ui;
    }

    public static void checkUpdate(final Context context) {
        if (context == null) {
            return;
        }

        // Of the steps, only UpdateErrorHandler receives the context.
        TaskChain chain = TaskChain.create();
        chain.then(new UpdateInfoParser())
                .then(new UpdateErrorHandler(context))
                .then(new ApkFileNamer())
                .then(new AllowAllChecker())
                .then(new DownloadCallbackFactory())
                .then(new UpdateDialogCreator());

    }

}
