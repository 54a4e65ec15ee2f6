/*
 * Holds the about-us page title and address, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s02 关于我们：页面标题与页面地址
 */
public class AboutOurInfo {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
