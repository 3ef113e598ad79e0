// Stand-in for the AMap demo helper DrivingRouteOverlay: draws a planned drive path on an AMap as
// one polyline with start, target and passed-by markers, and fits the camera to it.
package overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the drive path's points as one polyline, or a straight start-to-target line when there is
 * no path. The colourful flag only picks one of two fixed colours. It adds titled default markers
 * for the start, the target and, if enabled, each passed-by point. addToMap first removes anything
 * it drew before, so repeated calls don't stack. zoomToSpan fits the camera to the same points
 * with 100 pixels of padding.
 */
public class DrivingRouteOverlay {
    private static final int LINE_COLOR = Color.parseColor("#537EDC");
    private static final int COLORFUL_LINE_COLOR = Color.parseColor("#3EB24A");
    private static final float LINE_WIDTH = 18f;
    private static final int SPAN_PADDING = 100;

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint start;
    private final LatLonPoint target;
    private final List<LatLonPoint> throughPoints;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine = true;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
            LatLonPoint target, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.target = target;
        this.throughPoints = throughPoints;
    }

    /** whether the passed-by points get markers */
    public void setNodeIconVisible(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setNodeIconVisibility(boolean visible) {
        setNodeIconVisible(visible);
    }

    public void setColorfulLine(boolean colorful) {
        this.colorfulLine = colorful;
    }

    public void addToMap() {
        if (aMap == null) {
            return;
        }
        removeFromMap();
        polyline = aMap.addPolyline(new PolylineOptions().addAll(linePoints()).width(LINE_WIDTH)
                .color(colorfulLine ? COLORFUL_LINE_COLOR : LINE_COLOR));
        addMarker(start, "起点");
        addMarker(target, "终点");
        if (nodeIconVisible && throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(point, "途经点");
            }
        }
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void zoomToSpan() {
        List<LatLng> points = linePoints();
        if (aMap == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    private void addMarker(LatLonPoint point, String title) {
        if (point == null) {
            return;
        }
        Marker marker = aMap.addMarker(new MarkerOptions().position(toLatLng(point)).title(title));
        if (marker != null) {
            markers.add(marker);
        }
    }

    private List<LatLng> linePoints() {
        List<LatLng> points = new ArrayList<>();
        if (drivePath != null && drivePath.getPolyline() != null) {
            for (LatLonPoint point : drivePath.getPolyline()) {
                points.add(toLatLng(point));
            }
        } else {
            if (start != null) {
                points.add(toLatLng(start));
            }
            if (target != null) {
                points.add(toLatLng(target));
            }
        }
        return points;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
