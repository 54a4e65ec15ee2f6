/*
 * Shows a destination on a Baidu map from the latitude, longitude, name and address extras of the
 * launching Intent. onCreate centers the map on that point at zoom 16 and adds one marker, and
 * tapping the marker opens a popup button showing the address. Tapping the popup hands off to the
 * Baidu Maps app through an intent URI when that app's data directory exists. Otherwise it turns
 * on device location inside this screen, using a LocationClient built on first use. onStop stops
 * location, and the MapView receives the resume, pause and destroy callbacks.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.MyLocationListener;

import java.io.File;
import java.net.URISyntaxException;

public class MapNavigationActivity extends BaseActivity {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private Button button;
    //定位相关声明
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;

    /**
     * Holds the intent parsed from the navigation URI on each popup tap.
     */
    private Intent intent;
    private String longitude;
    private String latitude;
    private String name;
    private String address;

    /**
     * Reports an app as installed when its /data/data/<packageName> directory exists on this
     * device.
     */
    private boolean isInstalled(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized with the application context before setContentView inflates the
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map_navigation);
        setTitle(R.string.activity_map_navigation_head);

        mMapView = (MapView) findViewById(R.id.activity_map_navigation_map);

        //当在Activity上使用百度地图API时，一定要同一个Activity中获取地图控制器
        mBaiduMap = mMapView.getMap();

        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // This zoom of 15 is replaced a few lines below by the map status centered on the marker
        // at zoom 16.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        mBaiduMap.setMapStatus(msu);
        //Marker精确位置
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");

        // The extras are strings. A missing or non-numeric latitude or longitude makes parseDouble
        // throw here, before the map is centered.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(16).build();
        MapStatusUpdate mStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mStatusUpdate);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.activity_icon_maker);

        //添加覆盖物
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(option);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A new popup button, with its own click listener, is created on every marker tap.
                button = new Button(getApplicationContext());
                button.setText(address);
                button.setPadding(25,0,25,0);
                button.setTextColor(Color.parseColor("#000000"));
                button.setBackgroundResource(R.drawable.popup);
                LatLng ll = marker.getPosition();
                Point p = mBaiduMap.getProjection().toScreenLocation(ll);
                // The marker position is moved 47 pixels up in screen space and turned back into
                // map coordinates. The InfoWindow also gets a -47 y offset, so the popup is drawn
                // above the marker.
                p.y -= 47;
                LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
                InfoWindow mInfoWindow = new InfoWindow(button, llInfo,-47);
                mBaiduMap.showInfoWindow(mInfoWindow);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Intent.getIntent parses the intent: URI into an Intent for the Baidu
                            // Maps package, carrying the destination coordinates and name. A
                            // URISyntaxException is only printed.
                            intent = Intent.getIntent("intent://map/marker?location="+
                                    latitude+","+longitude+
                                    "&title=我的位置&content="+name+"&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            if(isInstalled("com.baidu.BaiduMap")){
                                startActivity(intent);
                            }else{
                                // When the Baidu Maps app is not found, location is started in
                                // this screen instead. The first tap here builds the LocationClient,
                                // and later taps start the same one again.
                                if (locationClient == null) {
                                    initLocation();
                                }
                                // The location layer is enabled on every such tap, and start is
                                // skipped when the client is already running.
                                mBaiduMap.setMyLocationEnabled(true);//开启图层定位
                                // 开启定位
                                if (!locationClient.isStarted()) {
                                    locationClient.start();//开启定位
                                }
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return false;
            }
        });
    }
    /**
     * 初始化定位
     */
    private void initLocation(){
        //定义Client
        locationClient = new LocationClient(this);
        //定义监听器
        myLocationListener = new MyLocationListener(this,mBaiduMap,longitude,latitude,name);
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);

        LocationClientOption option = new LocationClientOption();
        //设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //用来设置SDK从GPS芯片获取卫星定位结果，与设定的网络和离线定位无关。
        option.setOpenGps(true);
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);

        locationClient.setLocOption(option);
    }

    /**
     * 停止定位
     */
    @Override
    protected void onStop(){
        super.onStop();

        mBaiduMap.setMyLocationEnabled(false);
        if(locationClient!=null){
            locationClient.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
