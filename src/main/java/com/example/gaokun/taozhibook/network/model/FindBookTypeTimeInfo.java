package com.example.gaokun.taozhibook.network.model;

/**
 * m01/s03 图书类别 / m01/s04 排行时间段
 */
public class FindBookTypeTimeInfo {

    private String name;

    public String getName() {
        return name;
    }
}
