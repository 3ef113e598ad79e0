/*
 * Holds one stored position sample, persisted through ActiveAndroid columns, passed between
 * components as a Parcelable and uploaded as JSON. A sample is usually built from an AMapLocation:
 * the constructor sets a server-aligned time in seconds, converts the speed, and measures the
 * distance from the last location kept in ConfigUtils. Static helpers query or prune the stored
 * table by that seconds-based time column, and another sends a single sample to the driver request
 * API. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.norvenia.driver.bean;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.config.ProviderDao;
import app.driver.request.DriverRequester;
import app.net.request.ResultCallback;
import app.util.AppLog;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类描述 正常模式记录点
 */

@Table(name = "LocationInfoNormal")
public class LocationInfoNormal extends Model implements Parcelable,Cloneable{
    private final String TAG= LocationInfoNormal.class.getSimpleName();
    @Column(name = "address")
    @Expose
    private String address;  //地址
    @Column(name = "latitude")
    @Expose
    private double latitude; //纬度
    @Column(name = "longitude")
    @Expose
    private double longitude; //经度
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

    /**
     * Cached map point; it is neither a column nor parcelled, so getLatLng or getmLatLng builds it
     * on demand from latitude and longitude.
     */
    private  LatLng mLatLng;
    public LocationInfoNormal(){

    }

    /**
     * Deletes rows whose time is older than 24 hours, with the cutoff in seconds to match the time
     * column, e.g. at 1,000,000 s the bound is 1,000,000 - 86,400 = 913,600.
     */
    public static void deleteBeforeOneDayLocation(Context context){
        ProviderDao.delete2(context, LocationInfoNormal.class.getSimpleName(), "time < ?", new String[]{(System.currentTimeMillis()/1000-60*60*24) + ""});
    }

    /**
     * 上传单个定位点
     *
     * @param context
     * @param info    定位点
     */
    public static void upLoadOnePointLocation(final Context context, LocationInfoNormal info) {
        // Without a context or a sample nothing is sent and no callback runs.
        if (context == null || info == null) {
            return;
        }
        // The request takes an array, so the single sample is wrapped as a one-element JSON array
        // string and sent with the configured city.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(info.toJson());
        DriverRequester.getInstance(context).uploadLocation(new ResultCallback<JsonResultDataBaseBean<Object>>() {

            @Override
            public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<Object> dataBean) {
                // Records the success time in milliseconds, unlike the seconds used in the time
                // column.
                ConfigUtils.saveConfig(context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP, (new Date().getTime()) + "");
                AppLog.debug(LocationInfoNormal.class.getSimpleName(), "上传单个定位点成功");

            }
            @Override
            public void onFinish(Bundle extras, String url, boolean success) {

            }

            @Override
            public void onError(Bundle extras, String url, int code, String message, String data, Exception e) {
                AppLog.error(LocationInfoNormal.class.getSimpleName(), "上传单个定位点失败__errorCode:" + code + " errorMsg:" + message + " originalMsg:" + data);
            }
        }, jsonArray.toString(), ConfigUtils.getConfig(context, ConfigKey.CITY));

    }

    /**
     * 获取上一次定位点到本次定位点的距离
     *
     * @param context
     * @return 两点间距离,出错时返回0
     */
    public double getTwoPointDis(Context context){
        if(context==null){
            return 0;
        }
            double distance=0;
        try {
                // If no last location is stored, or reading it fails, the exception is caught
                // below and 0 is returned.
                LocationInfo locationInfo= ConfigUtils.getLastLocation(context);
                DPoint dPoint1 = new DPoint(getLatitude(), getLongitude());
                DPoint dPoint2 = new DPoint(locationInfo.getLatitude(), locationInfo.getLongitude());
                // Straight-line distance from the stored last location to this sample, computed by
                // the AMap CoordinateConverter.
                distance=CoordinateConverter.calculateLineDistance(dPoint2, dPoint1);
                 return distance;
            } catch (Exception e) {
            e.printStackTrace();
            }
         return distance;
    }



    /**
     * Synchronized on the class, so concurrent callers run their queries one at a time. Returns
     * null rather than an empty list when minute is not positive or context is null.
     */
    public static  synchronized List<LocationInfoNormal> getRecentMinuteLocation(int minute,Context context){
        /**  minute以内的定位点 **/
        if (minute <=0||context==null){return null;}
        // The bound is now in seconds minus 60 per minute, e.g. minute 5 keeps rows whose time is
        // greater than now - 300.
        List<LocationInfoNormal> infos=ProviderDao.query2(context,LocationInfoNormal.class.getSimpleName(),null,"time>?",new String[]{((System.currentTimeMillis()/1000)-60*minute)+""},null,LocationInfoNormal.class);
   return infos;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    public LocationInfoNormal(Parcel in) {
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        time = in.readLong();
        locationStatus = in.readInt();
        speed = in.readFloat();
        twopointDis = in.readDouble();
    }

    public LocationInfoNormal(AMapLocation info, Context context) {
              address=info.getAddress();
              latitude=info.getLatitude();
              longitude=info.getLongitude();
        locationStatus=info.getLocationType()==1?1:0; // 1 GPS定位,0其它定位方式
        try {
            // Subtracts the configured offset from local seconds so that time follows the server
            // clock; if the key is missing or not a number, the catch falls back to unadjusted
            // local seconds.
            long diferenceTime=Long.valueOf(ConfigUtils.getConfig(context, ConfigKey.DIFERENCETIME));
            time=System.currentTimeMillis()/1000-diferenceTime;
        } catch (Exception e) {
            time=System.currentTimeMillis()/1000;
            e.printStackTrace();
        }
        // Divides by 3.6, the km/h to m/s factor, so a reported 36 is stored as 10.
        speed=(float)(info.getSpeed()/3.6);
        // Runs last because the distance is measured from the latitude and longitude set above.
        twopointDis=getTwoPointDis(context);

    }

    public static final Creator<LocationInfoNormal> CREATOR = new Creator<LocationInfoNormal>() {
        @Override
        public LocationInfoNormal createFromParcel(Parcel in) {
            return new LocationInfoNormal(in);
        }

        @Override
        public LocationInfoNormal[] newArray(int size) {
            return new LocationInfoNormal[size];
        }
    };

    public String getAddress() {
        return address;
    }

    /**
     * The point is created on the first call from the current coordinates and reused on later
     * calls.
     */
    public LatLng getLatLng() {
        if(mLatLng==null){
            mLatLng=new LatLng(getLatitude(),getLongitude());
        }
        return mLatLng;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLocationStatus() {
        return locationStatus;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public Long getTime() {
        return time;
    }

    public LatLng getmLatLng() {
        if(mLatLng==null){
            mLatLng=new LatLng(getLatitude(),getLongitude());
        }
        return mLatLng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationStatus(int locationStatus) {
        this.locationStatus = locationStatus;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(Long time) {
        this.time = time;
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
        // time is a boxed Long that is unboxed here, so it must be set before the sample is
        // parcelled.
        dest.writeLong(time);
        dest.writeInt(locationStatus);
        dest.writeFloat(speed);
        dest.writeDouble(twopointDis);
    }

    @Override
    public String toString() {
        return "LocationInfoNormal{" +
                "TAG='" + TAG + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", time=" + time +
                ", locationStatus=" + locationStatus +
                ", speed=" + speed +
                ", twopointDis=" + twopointDis +
                ", mLatLng=" + mLatLng +
                '}';
    }

    /**
     * Builds the upload payload with lat and lng as strings and t as the time in seconds; returns
     * null if a put fails.
     */
    public JSONObject toJson(){
        JSONObject jsonObject=new JSONObject();
        try {
            //将GCJ02坐标转成百度坐标
            com.baidu.mapapi.model.LatLng baiduLatLng=  CoordinateUtils.toBaiduLatLng(getLatitude(), getLongitude());
            jsonObject.put("lng",""+baiduLatLng.longitude);
            jsonObject.put("lat",""+baiduLatLng.latitude);
            jsonObject.put("t",getTime());
            AppLog.errorQuiet(TAG,jsonObject.toString());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
