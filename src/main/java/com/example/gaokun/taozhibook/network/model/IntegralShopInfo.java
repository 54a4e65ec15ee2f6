/*
 * Holds the points-shop page title and address, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s08 积分商城：页面标题与页面地址
 */
public class IntegralShopInfo {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
