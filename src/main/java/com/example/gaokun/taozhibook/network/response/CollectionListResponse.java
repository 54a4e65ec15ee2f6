/*
 * Carries the favourites-list reply: the TztsHttpResponse fields plus data, a list of
 * CollectionListInfo entries. getData gives back the held list, so callers share it.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.CollectionListInfo;

import java.util.ArrayList;

/**
 * 文本：收藏列表
 */
public class CollectionListResponse extends TztsHttpResponse{
    private ArrayList<CollectionListInfo>data;

    public ArrayList<CollectionListInfo> getData() {
        return data;
    }

    public void setData(ArrayList<CollectionListInfo> data) {
        this.data = data;
    }
}
