/*
 * Turns a device location fix into a driving-directions request. Each fix received opens a Baidu
 * directions web page that routes from the fix to coordinates and a region name fixed at
 * construction. The page is launched through the navigation activity.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.net.Uri;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.example.gaokun.taozhibook.activity.MapNavigationActivity;

public class MyLocationListener implements BDLocationListener {

    private BaiduMap mBaiduMap;
    private MapNavigationActivity mapNavigationActivity;
    private String latitude;
    private String longitude;
    private String name;

    /**
     * Note the argument order: longitude comes before latitude, the reverse of how the URL writes
     * them.
     */
    public MyLocationListener(MapNavigationActivity mapNavigationActivity, BaiduMap mBaiduMap, String longitude, String latitude, String name) {
        this.mBaiduMap = mBaiduMap;
        this.mapNavigationActivity = mapNavigationActivity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }



    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The origin is the received fix, the destination is the stored coordinates, and name is
        // passed, encoded, as the region.
        Uri uri = Uri.parse("http://api.map.baidu.com/direction?origin=latlng:"+bdLocation.getLatitude()+","+bdLocation.getLongitude()+"|name:起点&destination=latlng:"+Double.parseDouble(latitude)+","+Double.parseDouble(longitude)+"|name:终点&mode=driving&region="+Uri.encode(name)+"&output=html");
        // Parsing the stored strings as doubles throws NumberFormatException if either is not
        // numeric, and reprints them, so "40" becomes "40.0"; ACTION_VIEW leaves the choice of app
        // to the system.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mapNavigationActivity.startActivity(intent);
    }
}
