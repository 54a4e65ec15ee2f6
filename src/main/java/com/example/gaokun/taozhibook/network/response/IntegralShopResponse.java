/*
 * Carries the points-shop search reply. It extends TztsHttpResponse with data, a list of
 * IntegralShopInfo results that getData returns without copying.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.IntegralShopInfo;

import java.util.ArrayList;

/**
 * 文本:积分商城  搜索
 */
public class IntegralShopResponse extends TztsHttpResponse{
    private ArrayList<IntegralShopInfo>data;

    public ArrayList<IntegralShopInfo> getData() {
        return data;
    }

    public void setData(ArrayList<IntegralShopInfo> data) {
        this.data = data;
    }
}
