/*
 * Holds the lucky-wheel page title and address, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s09 幸运转盘：页面标题与页面地址
 */
public class LuckyTurntableInfo {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
