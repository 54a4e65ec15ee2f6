/*
 * Carries the consumption history reply. Unlike the details reply, its data is a single
 * ConsumptionHistoryInfo object rather than a list.
 */
package com.example.gaokun.taozhibook.network.response;

import com.example.gaokun.taozhibook.network.TztsHttpResponse;
import com.example.gaokun.taozhibook.network.model.ConsumptionHistoryInfo;

/**
 * 消费历史
 */
public class ConsumptionHistoryResponse extends TztsHttpResponse{
    private ConsumptionHistoryInfo data;

    public ConsumptionHistoryInfo getData() {
        return data;
    }

    public void setData(ConsumptionHistoryInfo data) {
        this.data = data;
    }
}
