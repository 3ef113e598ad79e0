/*
 * Gathers OS version, brand, product, model and manufacturer details into a DeviceInfoBean and
 * sends it through DriverRequester. A MIUI version, when the system property reports one, is added
 * as a remark. The server's reply is discarded by NoOpDeviceInfoCallback, so a failed upload
 * produces no feedback.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.driver.request.DriverRequester;

import com.norvenia.driver.bean.DeviceInfoBean;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.jiongbull.jlog.util.SysUtils;

/**
 * Collects device system information and uploads it to the server.
 */
public class DeviceInfoUploader {

    private static final String TAG = "UploadDeviceInfoUtil";

    public static void upload(Context context) {
        DeviceInfoBean deviceInfo = new DeviceInfoBean();
        deviceInfo.setOsVersionName(SysUtils.getOsVersionName());
        deviceInfo.setOsVersionCode(SysUtils.getOsVersionCode() + "");
        deviceInfo.setOsDisplayName(SysUtils.getOsVersionDisplayName());
        deviceInfo.setBrandInfo(SysUtils.getBrandInfo());
        deviceInfo.setProductInfo(SysUtils.getProductInfo());
        deviceInfo.setModeInfo(SysUtils.getModelInfo());
        deviceInfo.setManufacturerInfo(SysUtils.getManufacturerInfo());
        // An empty property means the remark is left unset, so devices without this property send
        // no remark.
        if (!TextUtils.isEmpty(DeviceUtils.getSystemProperty("ro.miui.ui.version.name"))) {
            deviceInfo.setRemark("MIUI=" + DeviceUtils.getSystemProperty("ro.miui.ui.version.name"));
        }

        DriverRequester.getInstance(context).uploadDeviceInfo(deviceInfo,
                new NoOpDeviceInfoCallback());
    }
}
