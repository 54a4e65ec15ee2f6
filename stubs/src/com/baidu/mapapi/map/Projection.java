// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Projection: turns map points into MapView pixels and back.
// A plain projection around the view's centre: the map's target sits at the centre, and one degree of latitude or
// longitude spans 256 * 2^zoom / 360 pixels (the scale of a 256-pixel world tile at that zoom).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        int x = (int) Math.round(width / 2.0 + (latLng.longitude - status.target.longitude) * pixelsPerDegree());
        int y = (int) Math.round(height / 2.0 - (latLng.latitude - status.target.latitude) * pixelsPerDegree());
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double longitude = status.target.longitude + (point.x - width / 2.0) / pixelsPerDegree();
        double latitude = status.target.latitude - (point.y - height / 2.0) / pixelsPerDegree();
        return new LatLng(latitude, longitude);
    }
}
