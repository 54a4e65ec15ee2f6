// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions: what BaiduMap.addOverlay draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** Puts the overlay these options describe on the map. */
    abstract void addTo(BaiduMap map);
}
