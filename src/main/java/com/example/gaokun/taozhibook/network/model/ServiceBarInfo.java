/*
 * Holds the terms-of-service page title and address, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s03 服务条款：页面标题与页面地址
 */
public class ServiceBarInfo {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
