/*
 * Holds a branch's number, name and area, plus longitude and latitude for the detail reply, read
 * through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m04/s01 网点列表的一项 / m04/s02 网点详情（含经纬度）
 */
public class MultipleShopInfo {

    private String branch_no;
    private String branch_name;
    private String branch_area;
    private String longitude;
    private String latitude;

    public String getBranch_no() {
        return branch_no;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_area() {
        return branch_area;
    }

    /**
     * Coordinates are strings, so they must be parsed before they can be used as numbers.
     */
    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
