// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of the map's centre and/or zoom,
// made by MapStatusUpdateFactory and applied by BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /**
     * The new status: the parts this update gives, the current status's for the rest.
     */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target == null ? current.target : status.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
