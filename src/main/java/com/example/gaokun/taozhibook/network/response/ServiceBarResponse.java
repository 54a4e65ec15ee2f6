/*
 * Carries the service bar reply: data is a list of ServiceBarInfo entries added to what
 * TztsHttpResponse holds, and getData returns that same list.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.ServiceBarInfo;

import java.util.ArrayList;

/**
 * m05        随书赠品模块
s03服务吧
 */
public class ServiceBarResponse extends TztsHttpResponse{
    private ArrayList<ServiceBarInfo>data;

    public ArrayList<ServiceBarInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ServiceBarInfo> data) {
        this.data = data;
    }
}
