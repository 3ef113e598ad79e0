/*
 * Holds one page of history track results: a status and message, total and size counts, an entity
 * name and a list of TrackPoint records. These are exposed both as public fields and through
 * accessors. getLatLngs converts the points into Baidu map LatLng objects.
 */
package app.model;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackData {
    
    public int status;
    public String message;
    public int total;
    public int size;
    public String entityName;   //entity_name;
    /**
     * May be null. getLatLngs treats null and empty the same way.
     */
    public List<TrackPoint> points;
    
    public void setStatus(int status) {
        this.status = status;
    }
    public int getSize() {
        return this.size;
    }
    
    public int getStatus() {
        return this.status;
    }
    
    public int getTotal() {
        return this.total;
    }
    
    @Override
    public String toString() {
        return "HistoryTrackData [status=" + status + ", size=" + size + ", total=" + total
                + ", entity_name=" + entityName + ", points ="
                + points + ", message=" + message + "]";
    }
    public String getMessage() {
        return this.message;
    }
    public void setTotal(int i) {
        this.total = i;
    }
    public void setSize(int i) {
        this.size = i;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    /**
     * Non-static inner class, so building one directly needs an outer HistoryTrackData instance,
     * as in outer.new TrackPoint().
     */
    public class TrackPoint{
        /**
         * Longitude first, then latitude. getLatLngs reads index 1 as latitude and index 0 as
         * longitude.
         */
        public List<Double> location;   // point的位置
        public String address;  // point的直接地址
        public int locType;     // point的定位类型
        public double radius;   // point的定位精度
        public String time;     // 上传位置的时间
        public String label;
        public double altitude;
        public double direction;
        
        public void setLocation(List<Double> list) {
            this.location = list;
        }
        
        public String getTime() {
            return time;
        }
        
        public void setLabel(String string) {
            this.label = string;
        }
        public String getLabel() {
            return this.label;
        }
        public List<Double> getLocation() {
            return this.location;
        }
        public double getRadius() {
            return this.radius;
        }
        public double getAltitude() {
            return this.altitude;
        }
        public double getDirection() {
            return this.direction;
        }
        public String getAddress() {
            return this.address;
        }
        public void setTime(String time) {
            this.time = time;
        }
        public int getLocType() {
            return this.locType;
        }
        public void setAddress(String address) {
            this.address = address;
        }
        public void setAltitude(double altitude) {
            this.altitude = altitude;
        }
        public void setDirection(double direction) {
            this.direction = direction;
        }
        public void setRadius(double radius) {
            this.radius = radius;
        }
        public void setLocType(int locType) {
            this.locType = locType;
        }
    }
    
    /**
     * Returns null rather than an empty list when points is null or empty, so callers must check
     * the result before using it.
     */
    public List<LatLng> getLatLngs(){
        List<LatLng> positions = new ArrayList<LatLng>();
        if(points != null && points.size()!= 0){
            for(TrackPoint trackPoint : points){
                List<Double> latLng = trackPoint.getLocation();
                // LatLng takes latitude then longitude, so a location [116.4, 39.9] becomes
                // LatLng(39.9, 116.4). A location list with fewer than two entries throws
                // IndexOutOfBoundsException, and a null one throws NullPointerException.
                LatLng latLng2 = new LatLng(latLng.get(1), latLng.get(0));
                positions.add(latLng2);
            }
            return positions;
        }else{
            return null;
        }
    }
}
