// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: the controller of one MapView. It keeps the map's
// status, puts markers and the info window on the view, and hands a tap on a marker to the marker listener.
package com.baidu.mapapi.map;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** The land colour the stand-in paints for a normal map (it draws no streets). */
    private static final int NORMAL_MAP_COLOR = Color.rgb(242, 239, 233);

    private final MapView mapView;
    /** Until a status is set, the map shows the whole world around latitude 0, longitude 0. */
    private MapStatus status = new MapStatus(new LatLng(0, 0), 3);
    private OnMarkerClickListener onMarkerClickListener;
    private View infoWindowView;
    /**
     * The location layer shows the position given to it by location data; the app gives none, so the stand-in
     * only keeps the switch.
     */
    private boolean myLocationEnabled;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        if (mapType == MAP_TYPE_NORMAL) {
            mapView.setBackgroundColor(NORMAL_MAP_COLOR);
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        mapView.requestLayout();
    }

    public void addOverlay(OverlayOptions options) {
        options.addTo(this);
    }

    void addMarker(final Marker marker, BitmapDescriptor icon) {
        ImageView iconView = new ImageView(mapView.getContext());
        iconView.setImageBitmap(icon.bitmap);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        mapView.addOverlayView(iconView, marker.getPosition(), 0);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Shows the window, taking down the one shown before: the map has one info window at a time. */
    public void showInfoWindow(InfoWindow infoWindow) {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
        }
        infoWindowView = infoWindow.view;
        mapView.addOverlayView(infoWindow.view, infoWindow.position, infoWindow.yOffset);
    }

    public Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight());
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }
}
