/*
 * Carries the consumption details reply. It adds to TztsHttpResponse a data field holding a list
 * of ConsumptionDetailsInfo, which stays null until setData stores one.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.ConsumptionDetailsInfo;

import java.util.ArrayList;

/**
 *消费详情
 */
public class ConsumptionDetailsResponse extends TztsHttpResponse{
    private ArrayList<ConsumptionDetailsInfo>data;

    public ArrayList<ConsumptionDetailsInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ConsumptionDetailsInfo> data) {
        this.data = data;
    }
}
