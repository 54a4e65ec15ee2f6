/*
 * Holds the activities page title and address, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s06 精彩活动：页面标题与页面地址
 */
public class MarvellousInfo {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
