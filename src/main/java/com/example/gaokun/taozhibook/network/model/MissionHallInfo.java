/*
 * Holds the mission-hall page title and address, exposed through getters only.
 */
package com.example.gaokun.taozhibook.network.model;

/**
 * m03/s07 任务大厅：页面标题与页面地址
 */
public class MissionHallInfo {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
