/*
 * Response type whose data field holds a list of ShortMessageListInfo entries, on top of whatever
 * it inherits from TztsHttpResponse.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.ShortMessageListInfo;

import java.util.ArrayList;

public class ShortMessageListResponse extends TztsHttpResponse{
    private ArrayList<ShortMessageListInfo> data;

    public ArrayList<ShortMessageListInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ShortMessageListInfo> data) {
        this.data = data;
    }
}
