/*
 * Carries the reply listing all events as a list of MarvellousInfo in data, on top of
 * TztsHttpResponse. The setter stores the very list passed in.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.MarvellousInfo;

import java.util.ArrayList;

/**
 * 精彩活动（返回所有活动信息）
 */
public class MarvellousResponse extends TztsHttpResponse{
    private ArrayList<MarvellousInfo>data;

    public ArrayList<MarvellousInfo> getData() {
        return data;
    }

    public void setData(ArrayList<MarvellousInfo> data) {
        this.data = data;
    }
}
