/*
 * Carries the frequently asked questions reply: TztsHttpResponse's fields plus data, a list of
 * OftenQuestionInfo entries. getData returns that same stored instance.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.OftenQuestionInfo;

import java.util.ArrayList;

/**
 * m05          随书赠品模块
s02经常问到问题
 */
public class OftenQuestionResponse extends  TztsHttpResponse{
    private ArrayList<OftenQuestionInfo>data;

    public ArrayList<OftenQuestionInfo> getData() {
        return data;
    }

    public void setData(ArrayList<OftenQuestionInfo> data) {
        this.data = data;
    }
}
