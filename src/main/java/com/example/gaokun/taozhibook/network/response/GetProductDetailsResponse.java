/*
 * Carries the reply for looking up goods by product number. Its data is a list of
 * GetProductDetailsTypeInfo, so one lookup can hold several entries.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.GetProductDetailsTypeInfo;

import java.util.ArrayList;

/**
 * 商品类型根据商品编号获取商品
 */
public class GetProductDetailsResponse extends TztsHttpResponse{
    private ArrayList<GetProductDetailsTypeInfo>data;

    public ArrayList<GetProductDetailsTypeInfo> getData() {
        return data;
    }

    public void setData(ArrayList<GetProductDetailsTypeInfo> data) {
        this.data = data;
    }
}
