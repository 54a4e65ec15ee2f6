/*
 * Opens map navigation for a store. The coordinates, name and address fixed at construction are
 * passed as string extras to MapNavigationActivity on each click.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.MapNavigationActivity;
import com.example.gaokun.taozhibook.activity.StoreDetailsActivity;

/**
 * Description： 网点地址点击监听
 */
public class StoreDetailsAddressListener implements View.OnClickListener {

    private StoreDetailsActivity storeDetailsActivity;
    private Intent intent;
    /**
     * Longitude and latitude stay strings and are forwarded unparsed, so the receiving screen gets
     * the text as given.
     */
    private String longitude;
    private String latitude;
    private String name;
    private String address;

    public StoreDetailsAddressListener(StoreDetailsActivity storeDetailsActivity, String longitude, String latitude, String name, String address){
        this.storeDetailsActivity = storeDetailsActivity;
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // A new intent replaces this field on every click.
        intent = new Intent(storeDetailsActivity, MapNavigationActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("name", name);
        intent.putExtra("address", address);

        storeDetailsActivity.startActivity(intent);
    }

}
