/*
 * Carries the about-us reply: the fields inherited from TztsHttpResponse plus data, a list of
 * AboutOurInfo entries read and replaced through its getter and setter.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.AboutOurInfo;

import java.util.ArrayList;

/**
 * m05   随书赠品模块
 * s01    需求文码
 *
 * 关于我们
 */
public class AboutOurResponse extends TztsHttpResponse{
    private ArrayList<AboutOurInfo>data;

    public ArrayList<AboutOurInfo> getData() {
        return data;
    }

    public void setData(ArrayList<AboutOurInfo> data) {
        this.data = data;
    }
}
