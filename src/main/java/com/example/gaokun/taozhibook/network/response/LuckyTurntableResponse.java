/*
 * Carries the lucky wheel reply: data is a list of LuckyTurntableInfo entries kept next to the
 * fields inherited from TztsHttpResponse, set and read as is.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.LuckyTurntableInfo;

import java.util.ArrayList;

/**
 * 文本：幸运转盘
 */
public class LuckyTurntableResponse extends TztsHttpResponse{
    private ArrayList<LuckyTurntableInfo>data;

    public ArrayList<LuckyTurntableInfo> getData() {
        return data;
    }

    public void setData(ArrayList<LuckyTurntableInfo> data) {
        this.data = data;
    }
}
