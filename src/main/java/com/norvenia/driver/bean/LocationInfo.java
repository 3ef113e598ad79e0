/*
 * Captures one location fix taken while an order runs, stores it in the ActiveAndroid table
 * LocationInfo and sends it to the server. The AMap constructor copies address and coordinates,
 * stamps the time in seconds adjusted by a stored server offset, and then measures the distance to
 * the last location ConfigUtils holds. uploadAllUnUploadOrderLocation reads every row whose
 * uploaded column is 0, turns each into JSON with toJson and posts them as one array with the
 * configured city, passing the rows to OrderLocationUploadCallback; markUploaded sets the flag and
 * updates each row by Id.
 */
package com.norvenia.driver.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.config.ProviderDao;
import app.driver.request.DriverRequester;
import app.util.AppLog;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.norvenia.driver.utilsnew.CoordinateUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类描述 订单模式记录点（有订单时记录，type 标记特殊点：0 普通点，其它为订单状态变化时记录的点）
 */
@Table(name = "LocationInfo")
public class LocationInfo extends Model implements Parcelable {
    private static final String TAG = LocationInfo.class.getSimpleName();
    @Column(name = "address")
    @Expose
    private String address;  //地址
    @Column(name = "latitude")
    @Expose
    private double latitude; //纬度
    @Column(name = "longitude")
    @Expose
    private double longitude; //经度
    /**
     * Boxed Long, so the value can be null; writeToParcel writes a null as 0, so a parcelled copy
     * never comes back null.
     */
    @Column(name = "time")
    @Expose
    private Long time;  //获取定位点的时间（秒）
    @Column(name = "locationStatus")
    @Expose
    private int locationStatus;  //1为GPS定位  0为其它定位
    @Column(name = "speed")
    @Expose
    private float speed;//驾驶员速度  单位是m/s
    @Column(name = "twopointDis")
    @Expose
    private double twopointDis;//本次定位点与上一次定位点之间的距离
    @Column(name = "orderId")
    @Expose
    private String orderId;
    @Column(name = "type")
    @Expose
    private int type;
    @Column(name = "uploaded")
    private boolean uploaded; //是否已上传到服务器

    private transient LatLng mLatLng;

    /**
     * ActiveAndroid needs a no-arg constructor to build rows; fields keep their defaults until
     * filled.
     */
    public LocationInfo() {
    }

    /**
     * orderId and type come from the caller, the rest from the fix; context supplies the server
     * time offset and, through getTwoPointDis, the previous fix, and with a null context the
     * distance is 0.
     */
    public LocationInfo(AMapLocation info, String orderId, int type, Context context) {
        address = info.getAddress();
        latitude = info.getLatitude();
        longitude = info.getLongitude();
        locationStatus = info.getLocationType() == 1 ? 1 : 0; // 1 GPS定位,0其它定位方式
        try {
            // 本地秒数减去与服务器的时间差
            long diferenceTime = Long.valueOf(ConfigUtils.getConfig(context, ConfigKey.DIFERENCETIME));
            // Integer division drops the milliseconds: 1,000,000,500 ms gives 1,000,000 s, and
            // with an offset of 20 the stored time is 999,980.
            time = System.currentTimeMillis() / 1000 - diferenceTime;
        } catch (Exception e) {
            // Any failure reading or parsing the offset, such as a null or non-numeric value,
            // lands here and keeps plain local seconds, so time is never null on this path.
            time = System.currentTimeMillis() / 1000;
        }
        speed = (float) (info.getSpeed() / 3.6);
        this.orderId = orderId;
        this.type = type;
        // 经纬度赋值之后再计算
        twopointDis = getTwoPointDis(context);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both; the Model Id is not in the parcel, so a copy made this way does not
     * carry it.
     */
    public LocationInfo(Parcel in) {
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        time = in.readLong();
        locationStatus = in.readInt();
        speed = in.readFloat();
        twopointDis = in.readDouble();
        orderId = in.readString();
        type = in.readInt();
        // uploaded travels as an int, 1 for true and anything else for false.
        uploaded = in.readInt() == 1;
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    /**
     * 与上一次保存的定位点之间的距离，出错时返回0
     */
    private double getTwoPointDis(Context context) {
        // Without a context there is no stored fix to compare with, so the distance is 0.
        if (context == null) {
            return 0;
        }
        try {
            // The previous fix comes from ConfigUtils, not from the table; if none is stored the
            // distance is 0.
            LocationInfo last = ConfigUtils.getLastLocation(context);
            if (last == null) {
                return 0;
            }
            // Measures from the previous point to this one using the coordinates already assigned;
            // any exception from the lookup or the calculation is caught below and also yields 0.
            return CoordinateConverter.calculateLineDistance(new DPoint(last.getLatitude(), last.getLongitude()),
                    new DPoint(latitude, longitude));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 上传所有未上传到服务器的订单定位点，成功后标记为已上传
     */
    public static synchronized void uploadAllUnUploadOrderLocation(Context context) {
        // Static synchronized, so only one thread at a time runs the query-and-send steps; a null
        // context returns at once.
        if (context == null) {
            return;
        }
        // Selects rows whose uploaded column is "0", lowest Id first, so points go out in the
        // order they were saved.
        List<LocationInfo> infos = ProviderDao.query2(context, LocationInfo.class.getSimpleName(), null,
                "uploaded=?", new String[]{"0"}, "Id ASC", LocationInfo.class);
        // No pending rows means no request at all.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (LocationInfo info : infos) {
            JSONObject json = info.toJson();
            // Rows whose toJson returned null are left out of the array.
            if (json != null) {
                jsonArray.put(json);
            }
        }
        AppLog.debug(TAG, "上传订单定位点:" + infos.size());
        // The whole batch is one request made of the array as a string and the CITY config value,
        // with infos handed to the callback.
        DriverRequester.getInstance(context).uploadLocation(new OrderLocationUploadCallback(context, infos),
                jsonArray.toString(), ConfigUtils.getConfig(context, ConfigKey.CITY));
    }

    /**
     * 标记为已上传
     */
    static void markUploaded(Context context, List<LocationInfo> infos) {
        // Sets each row's flag in memory and writes that row back through ProviderDao, matched by
        // its Id, with one update per row.
        for (LocationInfo info : infos) {
            info.uploaded = true;
            ProviderDao.update2(context, info, "Id=?", new String[]{String.valueOf(info.getId())});
        }
    }

    /**
     * lng、lat 为百度坐标（字符串），t 为秒，另带订单号和点的类型。JSONException 时返回 null
     */
    public JSONObject toJson() {
        // Converts the stored coordinates with CoordinateUtils.toBaiduLatLng while building the
        // object, so the server gets converted values and this object keeps its own.
        JSONObject jsonObject = new JSONObject();
        try {
            com.baidu.mapapi.model.LatLng baiduLatLng = CoordinateUtils.toBaiduLatLng(latitude, longitude);
            jsonObject.put("lng", "" + baiduLatLng.longitude);
            jsonObject.put("lat", "" + baiduLatLng.latitude);
            jsonObject.put("t", time);
            // In org.json, putting a null value removes the key, so a null time or orderId is left
            // out rather than sent as null.
            jsonObject.put("orderId", orderId);
            jsonObject.put("type", type);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LatLng getLatLng() {
        // Built on the first call and reused afterwards.
        if (mLatLng == null) {
            mLatLng = new LatLng(latitude, longitude);
        }
        return mLatLng;
    }

    public int getLocationStatus() {
        return locationStatus;
    }

    /**
     * Null only on an instance from the no-arg constructor that nothing has filled yet.
     */
    public Long getTime() {
        return time;
    }

    public double getTwopointDis() {
        return twopointDis;
    }

    public void setTwopointDis(double twopointDis) {
        this.twopointDis = twopointDis;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(time == null ? 0 : time);
        dest.writeInt(locationStatus);
        dest.writeFloat(speed);
        dest.writeDouble(twopointDis);
        dest.writeString(orderId);
        dest.writeInt(type);
        dest.writeInt(uploaded ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists every column except uploaded.
        return "LocationInfo{address='" + address + "', latitude=" + latitude + ", longitude=" + longitude
                + ", time=" + time + ", locationStatus=" + locationStatus + ", speed=" + speed
                + ", twopointDis=" + twopointDis + ", orderId='" + orderId + "', type=" + type + '}';
    }
}
